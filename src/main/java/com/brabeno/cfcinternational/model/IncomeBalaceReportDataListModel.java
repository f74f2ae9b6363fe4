/*
 * Gson-mapped row of an income and balance report: each JSON key, given exactly in
 * @SerializedName, fills one String field, and the getters and setters pass values through
 * unchanged. Amounts stay text, so a value such as "120.50" under Referral_Commission comes back
 * from getReferralCommission as that same string and must be parsed before summing. The class does
 * no arithmetic, so any relation among Income, Expense and Balance is only what the JSON carries.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.SerializedName;

public class IncomeBalaceReportDataListModel {

    /**
     * Gson matches key names case-sensitively, so a key sent as "type" would leave this field
     * null.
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
     * Kept as sent; it is not computed from the commission and bonus fields above.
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
     * The field keeps a lower-case s before MSConsumption, while the accessors are
     * getSMSConsumption and setSMSConsumption. Gson binds through the annotation, so the field
     * name itself does not matter for parsing.
     */
    @SerializedName("SMS_Consumption")
    private String sMSConsumption;
    /**
     * The key holds parentheses, which cannot appear in a Java identifier, so the explicit name is
     * the only way to bind it.
     */
    @SerializedName("Internal_Transfer_(Out)")
    private String internalTransferOut;
    /**
     * Kept as sent; it is not computed from the fields between Income and this one.
     */
    @SerializedName("Expense")
    private String expense;
    /**
     * Like every field, this is null if the key is absent or its value is JSON null, so callers
     * should check before parsing.
     */
    @SerializedName("Balance")
    private String balance;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReferralCommission() {
        return referralCommission;
    }

    public void setReferralCommission(String referralCommission) {
        this.referralCommission = referralCommission;
    }

    public String getMatchingBonus() {
        return matchingBonus;
    }

    public void setMatchingBonus(String matchingBonus) {
        this.matchingBonus = matchingBonus;
    }

    public String getGenerationBonus() {
        return generationBonus;
    }

    public void setGenerationBonus(String generationBonus) {
        this.generationBonus = generationBonus;
    }

    public String getClubBonus() {
        return clubBonus;
    }

    public void setClubBonus(String clubBonus) {
        this.clubBonus = clubBonus;
    }

    public String getDailyBonus() {
        return dailyBonus;
    }

    public void setDailyBonus(String dailyBonus) {
        this.dailyBonus = dailyBonus;
    }

    public String getIncentiveCommission() {
        return incentiveCommission;
    }

    public void setIncentiveCommission(String incentiveCommission) {
        this.incentiveCommission = incentiveCommission;
    }

    public String getAgentCommission() {
        return agentCommission;
    }

    public void setAgentCommission(String agentCommission) {
        this.agentCommission = agentCommission;
    }

    public String getPurchaseCommission() {
        return purchaseCommission;
    }

    public void setPurchaseCommission(String purchaseCommission) {
        this.purchaseCommission = purchaseCommission;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getCharityFund() {
        return charityFund;
    }

    public void setCharityFund(String charityFund) {
        this.charityFund = charityFund;
    }

    public String getWithdrawal() {
        return withdrawal;
    }

    public void setWithdrawal(String withdrawal) {
        this.withdrawal = withdrawal;
    }

    public String getMobileRecharge() {
        return mobileRecharge;
    }

    public void setMobileRecharge(String mobileRecharge) {
        this.mobileRecharge = mobileRecharge;
    }

    public String getProductPurchase() {
        return productPurchase;
    }

    public void setProductPurchase(String productPurchase) {
        this.productPurchase = productPurchase;
    }

    public String getSMSConsumption() {
        return sMSConsumption;
    }

    public void setSMSConsumption(String sMSConsumption) {
        this.sMSConsumption = sMSConsumption;
    }

    public String getInternalTransferOut() {
        return internalTransferOut;
    }

    /**
     * Setters do no validation, and passing null clears the value.
     */
    public void setInternalTransferOut(String internalTransferOut) {
        this.internalTransferOut = internalTransferOut;
    }

    public String getExpense() {
        return expense;
    }

    public void setExpense(String expense) {
        this.expense = expense;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * Overwrites the received value; nothing recalculates it from Income or Expense.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

}
