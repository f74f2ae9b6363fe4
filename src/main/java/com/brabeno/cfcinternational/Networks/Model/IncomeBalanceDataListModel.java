package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Income and expense breakdown for one type; every amount is a string keyed by its server column
 * name.
 */
public class IncomeBalanceDataListModel {


    /**
     * "Type" tells which row of the breakdown this object holds.
     */
    @SerializedName("Type")
    private String type;
    @SerializedName("Referral_Commission")
    private String referralCommission;
    @SerializedName("Matching_Bonus")
    private String matchingBonus;
    @SerializedName("Generation_Bonus")
    private String generationBonus;
    @SerializedName("Club_Bonus")
    private String clubBonus;
    @SerializedName("Daily_Bonus")
    private String dailyBonus;
    @SerializedName("Incentive_Commission")
    private String incentiveCommission;
    @SerializedName("Agent_Commission")
    private String agentCommission;
    @SerializedName("Purchase_Commission")
    private String purchaseCommission;
    /**
     * Income is read as its own field here; this class does not compute it from the commission
     * fields.
     */
    @SerializedName("Income")
    private String income;
    @SerializedName("Service_Charge")
    private String serviceCharge;
    @SerializedName("Charity_Fund")
    private String charityFund;
    @SerializedName("Withdrawal")
    private String withdrawal;
    @SerializedName("Mobile_Recharge")
    private String mobileRecharge;
    @SerializedName("Product_Purchase")
    private String productPurchase;
    /**
     * The field begins with a lowercase s, so the accessors are getSMSConsumption and
     * setSMSConsumption.
     */
    @SerializedName("SMS_Consumption")
    private String sMSConsumption;
    /**
     * The key includes the brackets, "Internal_Transfer_(Out)", and must match that exactly or
     * Gson leaves the field null.
     */
    @SerializedName("Internal_Transfer_(Out)")
    private String internalTransferOut;
    @SerializedName("Expense")
    private String expense;
    /**
     * Balance is also read from the server and is not derived from the other fields.
     */
    @SerializedName("Balance")
    private String balance;

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The Type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return The referralCommission
     */
    public String getReferralCommission() {
        return referralCommission;
    }

    /**
     * @param referralCommission The Referral_Commission
     */
    public void setReferralCommission(String referralCommission) {
        this.referralCommission = referralCommission;
    }

    /**
     * @return The matchingBonus
     */
    public String getMatchingBonus() {
        return matchingBonus;
    }

    /**
     * @param matchingBonus The Matching_Bonus
     */
    public void setMatchingBonus(String matchingBonus) {
        this.matchingBonus = matchingBonus;
    }

    /**
     * @return The generationBonus
     */
    public String getGenerationBonus() {
        return generationBonus;
    }

    /**
     * @param generationBonus The Generation_Bonus
     */
    public void setGenerationBonus(String generationBonus) {
        this.generationBonus = generationBonus;
    }

    /**
     * @return The clubBonus
     */
    public String getClubBonus() {
        return clubBonus;
    }

    /**
     * @param clubBonus The Club_Bonus
     */
    public void setClubBonus(String clubBonus) {
        this.clubBonus = clubBonus;
    }

    /**
     * @return The dailyBonus
     */
    public String getDailyBonus() {
        return dailyBonus;
    }

    /**
     * @param dailyBonus The Daily_Bonus
     */
    public void setDailyBonus(String dailyBonus) {
        this.dailyBonus = dailyBonus;
    }

    /**
     * @return The incentiveCommission
     */
    public String getIncentiveCommission() {
        return incentiveCommission;
    }

    /**
     * @param incentiveCommission The Incentive_Commission
     */
    public void setIncentiveCommission(String incentiveCommission) {
        this.incentiveCommission = incentiveCommission;
    }

    /**
     * @return The agentCommission
     */
    public String getAgentCommission() {
        return agentCommission;
    }

    /**
     * @param agentCommission The Agent_Commission
     */
    public void setAgentCommission(String agentCommission) {
        this.agentCommission = agentCommission;
    }

    /**
     * @return The purchaseCommission
     */
    public String getPurchaseCommission() {
        return purchaseCommission;
    }

    /**
     * @param purchaseCommission The Purchase_Commission
     */
    public void setPurchaseCommission(String purchaseCommission) {
        this.purchaseCommission = purchaseCommission;
    }

    /**
     * @return The income
     */
    public String getIncome() {
        return income;
    }

    /**
     * @param income The Income
     */
    public void setIncome(String income) {
        this.income = income;
    }

    /**
     * @return The serviceCharge
     */
    public String getServiceCharge() {
        return serviceCharge;
    }

    /**
     * @param serviceCharge The Service_Charge
     */
    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    /**
     * @return The charityFund
     */
    public String getCharityFund() {
        return charityFund;
    }

    /**
     * @param charityFund The Charity_Fund
     */
    public void setCharityFund(String charityFund) {
        this.charityFund = charityFund;
    }

    /**
     * @return The withdrawal
     */
    public String getWithdrawal() {
        return withdrawal;
    }

    /**
     * @param withdrawal The Withdrawal
     */
    public void setWithdrawal(String withdrawal) {
        this.withdrawal = withdrawal;
    }

    /**
     * @return The mobileRecharge
     */
    public String getMobileRecharge() {
        return mobileRecharge;
    }

    /**
     * @param mobileRecharge The Mobile_Recharge
     */
    public void setMobileRecharge(String mobileRecharge) {
        this.mobileRecharge = mobileRecharge;
    }

    /**
     * @return The productPurchase
     */
    public String getProductPurchase() {
        return productPurchase;
    }

    /**
     * @param productPurchase The Product_Purchase
     */
    public void setProductPurchase(String productPurchase) {
        this.productPurchase = productPurchase;
    }

    /**
     * @return The sMSConsumption
     */
    public String getSMSConsumption() {
        return sMSConsumption;
    }

    /**
     * @param sMSConsumption The SMS_Consumption
     */
    public void setSMSConsumption(String sMSConsumption) {
        this.sMSConsumption = sMSConsumption;
    }

    /**
     * @return The internalTransferOut
     */
    public String getInternalTransferOut() {
        return internalTransferOut;
    }

    /**
     * @param internalTransferOut The Internal_Transfer_(Out)
     */
    public void setInternalTransferOut(String internalTransferOut) {
        this.internalTransferOut = internalTransferOut;
    }

    /**
     * @return The expense
     */
    public String getExpense() {
        return expense;
    }

    /**
     * @param expense The Expense
     */
    public void setExpense(String expense) {
        this.expense = expense;
    }

    /**
     * @return The balance
     */
    public String getBalance() {
        return balance;
    }

    /**
     * @param balance The Balance
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }
}
