/*
 * Declares the Retrofit contract for the app's backend, mapping each method to a relative PHP path
 * and turning its arguments into a form-encoded POST body, a multipart POST body or a bare GET.
 * Every method returns a Retrofit Call, which sends nothing until the caller runs execute or
 * enqueue. The reply body is then converted either into a raw Gson JsonObject or into a typed
 * model class, so the Retrofit instance needs a converter that can produce both. Many member
 * endpoints repeat the user_name, password and category triple, and no header or token parameter
 * appears, so those credentials travel as form fields on each request. Several paths are shared by
 * two or three methods that differ only in the field names they send or the type the reply is
 * parsed into.
 */
package com.brabeno.cfcinternational.Networks.Remote;

import com.brabeno.cfcinternational.Networks.Model.AutoClubDataModel;
import com.brabeno.cfcinternational.Networks.Model.BloodRequstDataModel;
import com.brabeno.cfcinternational.Networks.Model.ContactRestoreDataModel;
import com.brabeno.cfcinternational.Networks.Model.DailyWorkBonusModel;
import com.brabeno.cfcinternational.Networks.Model.EmployeeDataModel;
import com.brabeno.cfcinternational.Networks.Model.ForgetPasswordModel;
import com.brabeno.cfcinternational.Networks.Model.FreeGameListDataModel;
import com.brabeno.cfcinternational.Networks.Model.FundTransferReportDataModel;
import com.brabeno.cfcinternational.Networks.Model.GameQuestDataModel;
import com.brabeno.cfcinternational.Networks.Model.GenerationBonusDataModel;
import com.brabeno.cfcinternational.Networks.Model.GenerationDataModel;
import com.brabeno.cfcinternational.Networks.Model.GenerationDetailsDataModel;
import com.brabeno.cfcinternational.Networks.Model.HaatTreeModel;
import com.brabeno.cfcinternational.Networks.Model.InboxDataModel;
import com.brabeno.cfcinternational.Networks.Model.JoiningListDataModel;
import com.brabeno.cfcinternational.Networks.Model.LiveLatLonRequest;
import com.brabeno.cfcinternational.Networks.Model.LoginModel;
import com.brabeno.cfcinternational.Networks.Model.MailDetailsModel;
import com.brabeno.cfcinternational.Networks.Model.MatchingReportDataModel;
import com.brabeno.cfcinternational.Networks.Model.MemberAdminDataModel;
import com.brabeno.cfcinternational.Networks.Model.NoticeDataModel;
import com.brabeno.cfcinternational.Networks.Model.OutboxDataModel;
import com.brabeno.cfcinternational.Networks.Model.PIPClubDataModel;
import com.brabeno.cfcinternational.Networks.Model.ProductListDataModel;
import com.brabeno.cfcinternational.Networks.Model.ProductSearchModel;
import com.brabeno.cfcinternational.Networks.Model.ProfileInformationModel;
import com.brabeno.cfcinternational.Networks.Model.PurchaseListDataModel;
import com.brabeno.cfcinternational.Networks.Model.RePurchaseCommissionDataModel;
import com.brabeno.cfcinternational.Networks.Model.ReferBonusDataModel;
import com.brabeno.cfcinternational.Networks.Model.SearchModel;
import com.brabeno.cfcinternational.Networks.Model.SendToSearchModel;
import com.brabeno.cfcinternational.Networks.Model.StockReportDataModel;
import com.brabeno.cfcinternational.Networks.Model.TeamInfoDataModel;
import com.brabeno.cfcinternational.Networks.Model.WithdrawReportDataModel;
import com.brabeno.cfcinternational.model.AccountExpenseDataModel;
import com.brabeno.cfcinternational.model.AccountIncomeDataModel;
import com.brabeno.cfcinternational.model.AdModel;
import com.brabeno.cfcinternational.model.ECOShoppingCategoryDetailModel;
import com.brabeno.cfcinternational.model.ECOShoppingCustomerInfoModel;
import com.brabeno.cfcinternational.model.ECOShoppingHomeCategoryModel;
import com.brabeno.cfcinternational.model.ECOShoppingProductDetailsModel;
import com.brabeno.cfcinternational.model.ECOShoppingProductModel;
import com.brabeno.cfcinternational.model.ECOShoppingProductSearchModel;
import com.brabeno.cfcinternational.model.ECOShoppingSlideDataModel;
import com.brabeno.cfcinternational.model.HomeCategoryModel;
import com.brabeno.cfcinternational.model.IncomeBalaceReportDataModel;
import com.brabeno.cfcinternational.model.PaymentMethodModel;
import com.brabeno.cfcinternational.model.ProfileModel;
import com.brabeno.cfcinternational.model.SalesMainModel;
import com.brabeno.cfcinternational.model.TrackingPeopleModel;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface APIService {

    /**
     * Shares api/check.php with getRefferelID and getPlacementHand. The three send different flag
     * fields (user_check, refer_check or placement_hand) next to user, so those field names must
     * stay exact when any of them is edited. The JsonObject reply is left unparsed for the caller
     * to inspect.
     */
    @FormUrlEncoded
    @POST("api/check.php")
    Call<JsonObject> checkExistinigUser(@Field("user_check") String check, @Field("user") String user);
    @Multipart
    @POST("api/join.php")
    Call<JsonObject> submitJoiningForm(@Part("user_name") RequestBody userName, @Part("password") RequestBody password, @Part("category") RequestBody category, @Part("user") RequestBody user,
                                       @Part("email") RequestBody email,  @Part("name") RequestBody name, @Part("mobile") RequestBody mobile,
                                       @Part("gender") RequestBody gender, @Part ("referral_id") RequestBody referral_id, @Part("product") RequestBody product,
                                       @Part("placement_id") RequestBody placement_id, @Part("placement_hand") RequestBody placement_hand,
                                       @Part MultipartBody.Part image, @Part("first_password") RequestBody first_password, @Part("re_password") RequestBody re_password,
                                       @Part("type") RequestBody type, @Part("euser") RequestBody euser);
    /**
     * Sends the same field names as the multipart variant but as form values, so image is plain
     * text here rather than file bytes. Keep the two parameter lists in step when the join form
     * changes. Retrofit leaves out any field whose argument is null.
     */
    @FormUrlEncoded
    @POST("api/join.php")
    Call<JsonObject> submitJoiningFormTwo(@Field("user_name") String userName, @Field("password") String password, @Field("category") String category, @Field("user") String user,
                                          @Field("email") String email,  @Field("name") String name, @Field("mobile") String mobile,
                                          @Field("gender") String gender, @Field("referral_id") String referral_id, @Field ("product") String product,
                                          @Field("placement_id") String placement_id, @Field("placement_hand") String placement_hand,
                                          @Field("image") String image, @Field("first_password") String first_password, @Field("re_password") String re_password,
                                          @Field("type") String type, @Field("euser") String euser);
    /**
     * Parameterless GET; the menu arrives as untyped JSON that the caller walks key by key.
     */
    @GET("api/menu.php")
    Call<JsonObject> getMenuData();
    @GET("api/server.php")
    Call<JsonObject> getServerStatus();
    @FormUrlEncoded
    @POST("api/login.php")
    Call<LoginModel> getLoginData(@Field("user_name") String user_id, @Field("password") String password, @Field("category") String category);
    /**
     * Both user_id and id are posted to uni_tree.php, so the caller must supply both identifiers.
     * The reply is parsed into SalesMainModel.
     */
    @FormUrlEncoded
    @POST("api/uni_tree.php")
    Call<SalesMainModel> getSalesReport(@Field("user_id") String user_id, @Field("id") String id);
    /**
     * Fetches a single message chosen by mail_id and authenticated with the credential triple.
     */
    @FormUrlEncoded
    @POST("api/mail_details.php")
    Call<MailDetailsModel> getDetailsMail(@Field("user_name") String user_name, @Field("password") String password, @Field("category") String category, @Field("mail_id") String mail_id);
    /**
     * Although named like a getter, this posts a new message: receiver_id and receiver_category
     * address the recipient, and subject and message carry the content. Retrofit percent-encodes
     * the field values, so spaces and non-ASCII text are safe to pass unescaped.
     */
    @FormUrlEncoded
    @POST("api/mail.php")
    Call<JsonObject> getMailSendData(@Field("user_name") String user_name, @Field("password") String password, @Field("category") String category,@Field("receiver_id") String receiver_id,@Field("receiver_category") String receiver_category,
    @Field("subject") String subject,@Field("message") String message);
    /**
     * The same type and euser pair is also the last two fields of both join submissions, so a
     * caller can reuse the values it used here when it submits.
     */
    @FormUrlEncoded
    @POST("api/join_form.php")
    Call<JsonObject> getJoiningFormFields(@Field("type") String type, @Field("euser") String euser);
    /**
     * Report endpoints of this shape take the credential triple plus a limit sent as text. The
     * caller converts its number itself: String.valueOf(20) is sent as limit=20.
     */
    @FormUrlEncoded
    @POST("api/pip_club.php")
    Call<PIPClubDataModel> getPIPClubReportList(@Field("user_name") String user_name,@Field("password")String password,
    @Field("category") String category, @Field("limit") String limit);
    /**
     * Same request shape as the PIP club report but parsed into AutoClubDataModel.
     * getMemberPayment reuses that model, so changing it affects both replies.
     */
    @FormUrlEncoded
    @POST("api/auto_club.php")
    Call<AutoClubDataModel> getAutoClubBonusList(@Field("user_name") String user_name, @Field("password") String password,
    @Field("category") String category, @Field("limit") String limit);
    /**
     * Identified by id alone, with no password or category, unlike the credential-based reports.
     */
    @FormUrlEncoded
    @POST("api/refer_bonus.php")
    Call<ReferBonusDataModel> getReferBonus(@Field("id") String id);
    @FormUrlEncoded
    @POST("api/generation_bonus.php")
    Call<GenerationBonusDataModel> getGenerationBonus(@Field("id") String id);
    /**
     * Posts id and user_id. getTreesData targets a different path, trees.php, and sends only id.
     */
    @FormUrlEncoded
    @POST("api/tree.php")
    Call<JsonObject> getTreeData(@Field("id") String id,@Field("user_id") String userId);
    /**
     * accounts.php here and accounts2.php below both parse into IncomeBalaceReportDataModel. Gson
     * ignores JSON keys the model does not declare and leaves undeclared or missing ones at their
     * defaults, so a shape difference between the two replies shows up as empty fields, not as an
     * error.
     */
    @FormUrlEncoded
    @POST("api/accounts.php")
    Call<IncomeBalaceReportDataModel> getIncomeStatus(@Field("id") String id);
    @FormUrlEncoded
    @POST("api/accounts2.php")
    Call<IncomeBalaceReportDataModel> getJoiningStatus(@Field("id") String id);
    /**
     * Income and expense replies use separate models. The numbered paths accounts_income2 and
     * accounts_expense2 reuse these same two model types.
     */
    @FormUrlEncoded
    @POST("api/accounts_income.php")
    Call<AccountIncomeDataModel> getIncomeBalanceReportStatus(@Field("id") String id);
    @FormUrlEncoded
    @POST("api/accounts_expense.php")
    Call<AccountExpenseDataModel> getExpenseBalanceReportStatus(@Field("id") String id);
    @FormUrlEncoded
    @POST("api/accounts_income2.php")
    Call<AccountIncomeDataModel> getJoiningBalanceReportStatus(@Field("id") String id);
    @FormUrlEncoded
    @POST("api/accounts_expense2.php")
    Call<AccountExpenseDataModel> getExpenseBalanceReportStatus2(@Field("id") String id);
    @FormUrlEncoded
    @POST("api/generation.php")
    Call<GenerationDataModel> getGeneration(@Field("id") String id);
    /**
     * Balance comes back as a raw JsonObject rather than a model, so the caller reads keys by
     * name.
     */
    @FormUrlEncoded
    @POST("api/hat_balance.php")
    Call<JsonObject> getHatStatus(@Field("id") String id);
    @FormUrlEncoded
    @POST("api/trees.php")
    Call<JsonObject> getTreesData(@Field("id") String id);
    /**
     * As in getLoginData, the Java user_id is sent as the user_name field.
     */
    @FormUrlEncoded
    @POST("api/profile.php")
    Call<ProfileInformationModel> getProfileData(@Field("user_name") String user_id, @Field("password") String password, @Field ("category") String category);
    @FormUrlEncoded
    @POST("api/daily_bonus.php")
    Call<DailyWorkBonusModel> getDailyBonus(@Field("id") String id);
    @FormUrlEncoded
    @POST("api/team_info.php")
    Call<TeamInfoDataModel> getTeamInfoData(@Field("id") String id);
    /**
     * RePurchaseCommissionDataModel is also the reply type of getAgentCommission, so a change to
     * that model touches both endpoints.
     */
    @FormUrlEncoded
    @POST("api/repurchase_income.php")
    Call<RePurchaseCommissionDataModel> getRepurchaseCommisionList(@Field("user_name") String user_name, @Field("password") String password,
    @Field("category") String category,@Field("limit") String limit);
    /**
     * Sends user_name and category with limit but no password, unlike the credential-based
     * reports. getPurchaseList has the same shape.
     */
    @FormUrlEncoded
    @POST("api/product_list.php")
    Call<ProductListDataModel> getProductList(@Field("user_name") String user_id,@Field("category") String category,@Field("limit") String limit);
    @FormUrlEncoded
    @POST("api/purchase_list.php")
    Call<PurchaseListDataModel> getPurchaseList(@Field("user_name") String user_id,@Field("category") String category,@Field("limit") String limit);
    /**
     * Stock report follows the credential-plus-limit pattern and has its own StockReportDataModel.
     */
    @FormUrlEncoded
    @POST("api/stock_report.php")
    Call<StockReportDataModel> getStockReport(@Field("user_name") String user_name, @Field("password") String password,
    @Field("category") String category,@Field("limit") String limit);
    @FormUrlEncoded
    @POST("api/agent_commission.php")
    Call<RePurchaseCommissionDataModel> getAgentCommission(@Field("user_name") String user_name, @Field("password") String password,
    @Field("category") String category,@Field("limit") String limit);
    /**
     * Shares WithdrawReportDataModel with getWithdrawReport, even though the path differs.
     */
    @FormUrlEncoded
    @POST("api/agent_withdraw_report.php")
    Call<WithdrawReportDataModel> getAgentWithdrawReport(@Field("user_name") String user_name, @Field("password") String password,
    @Field("category") String category,@Field("limit") String limit);
    @FormUrlEncoded
    @POST("api/member_payment.php")
    Call<AutoClubDataModel> getMemberPayment(@Field("user_name") String user_name, @Field("password") String password,
    @Field("category") String category,@Field("limit") String limit);
    /**
     * This lookup and submitForgetPassword carry no current password, only user_name and category.
     */
    @FormUrlEncoded
    @POST("api/mobile_reply.php")
    Call<ForgetPasswordModel> getPhoneNumberForChange(@Field("user_name") String user_id,@Field("category") String category);
    /**
     * new_password and again_password are both sent exactly as given. This declaration does not
     * compare them.
     */
    @FormUrlEncoded
    @POST("api/forget_password_change.php")
    Call<JsonObject> submitForgetPassword(@Field("user_name") String user_name, @Field("category") String category, @Field("new_password") String new_password, @Field("again_password") String again_password);
    @FormUrlEncoded
    @POST("api/joining_list.php")
    Call<JoiningListDataModel> getJoinList(@Field("id") String id);
    /**
     * Drill-down for one generation: serial and member_id select the rows and limit caps them, all
     * as text.
     */
    @FormUrlEncoded
    @POST("api/generation_details.php")
    Call<GenerationDetailsDataModel> getGenerationDetailsList(@Field("serial") String serial, @Field("member_id") String member_id, @Field("limit") String limit);
    /**
     * search carries the query text and whom names the target. Both are URL-encoded by Retrofit
     * before sending.
     */
    @FormUrlEncoded
    @POST("api/search.php")
    Call<SearchModel> searchUser(@Field("search") String search, @Field("whom") String whom);
    /**
     * Only limit is sent; no user identity accompanies this request.
     */
    @FormUrlEncoded
    @POST("api/track_list.php")
    Call<TrackingPeopleModel> getTrackList(@Field("limit") String limit);
    /**
     * Posts to the same check.php as checkExistinigUser, with refer_check as the flag field.
     */
    @FormUrlEncoded
    @POST("api/check.php")
    Call<JsonObject> getRefferelID(@Field("refer_check") String refer_check, @Field("user") String user);
    /**
     * Third check.php variant; here the flag field itself is named placement_hand.
     */
    @FormUrlEncoded
    @POST("api/check.php")
    Call<JsonObject> getPlacementHand(@Field("placement_hand") String placement_hand, @Field("user") String user);
    /**
     * rbp_list.php serves four cascading lookups. Each deeper level adds the IDs of every level
     * above it: division sends Country_ID, district adds Division_ID, and thana adds District_ID.
     * The capitalised field names are sent exactly as written.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getCountryList(@Field("country_check") String country_check);
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getDivisionList(@Field("division_check") String division_check, @Field("Country_ID") String Country_ID);
    /**
     * District lookup needs both Division_ID and Country_ID, so a caller must keep the country
     * chosen earlier.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getDistrictList(@Field("district_check") String district_check, @Field("Division_ID") String Division_ID, @Field("Country_ID") String Country_ID);
    /**
     * Deepest level, sending four fields: the thana flag and all three parent IDs.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getThanaList(@Field("thana_check") String thana_check, @Field("District_ID") String District_ID, @Field("Division_ID") String Division_ID, @Field("Country_ID") String Country_ID);
    /**
     * whom and whom_id pick the subject, and geo and geodata carry location data as plain strings,
     * so the caller serialises coordinates before calling.
     */
    @FormUrlEncoded
    @POST("api/geofence.php")
    Call<JsonObject> sendGeoLatLong(@Field("whom") String whom,@Field("whom_id") String id, @Field("geo") String geo,
                                    @Field("geodata") String geodata);
    /**
     * Fetches stored geo data with the credential triple; the reply stays a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("api/get_geo.php")
    Call<JsonObject> getGeoLatLong(@Field("user_name") String user_name,@Field("password") String password,
                                   @Field("category") String category);

    @FormUrlEncoded
    @POST("api/live_request.php")
    Call<LiveLatLonRequest> getLiveLatLongListEmployee(@Field("user_name") String user_name,@Field("password") String password,
                                               @Field("category") String category,@Field("whom") String whom,@Field("whom_id") String whom_id,
                                               @Field("for") String user_for);
    /**
     * date and status are opaque strings here; their format is chosen entirely by the caller.
     */
    @FormUrlEncoded
    @POST("api/send_geo_notify.php")
    Call<JsonObject> sendEnterExitData(@Field("user_name") String user_name,@Field("password") String password,
                                       @Field("category") String category,@Field("date") String date,@Field("status") String status);

    /**
     * teacher_list.php is declared twice with identical inputs. This one parses into
     * EmployeeDataModel and getAdminList into MemberAdminDataModel, so the caller picks the view
     * by choosing the method.
     */
    @FormUrlEncoded
    @POST("api/teacher_list.php")
    Call<EmployeeDataModel> getAllEmployeeList(@Field("user_id") String user_id, @Field("category") String category);

    @FormUrlEncoded
    @POST("api/teacher_list.php")
    Call<MemberAdminDataModel> getAdminList(@Field("user_id") String user_id, @Field("category") String category);
    /**
     * Inbox, outbox and notice share the credential-plus-limit request shape but use distinct
     * reply models.
     */
    @FormUrlEncoded
    @POST("api/inbox.php")
    Call<InboxDataModel> getInboxData(@Field("user_name") String user_name,@Field("password") String password,
    @Field("category") String category,@Field("limit") String limit);

    @FormUrlEncoded
    @POST("api/outbox.php")
    Call<OutboxDataModel> getOutboxData(@Field("user_name") String user_name,@Field("password") String password,
                                       @Field("category") String category,@Field("limit") String limit);

    @FormUrlEncoded
    @POST("api/notice.php")
    Call<NoticeDataModel> getNoticeData(@Field("user_name") String user_name,@Field("password") String password,
                                        @Field("category") String category, @Field("limit") String limit);
    /**
     * message_id selects the message and type is passed alongside it, with the credential triple.
     */
    @FormUrlEncoded
    @POST("api/read.php")
    Call<JsonObject> getReadMailData(@Field("user_name") String user_name,@Field("password") String password,
                                     @Field("category") String category,@Field("message_id") String message_id,@Field("type") String type);
    /**
     * Uses the update/ prefix instead of api/. name, mobile and email each travel as a single
     * string field, so the caller packs many contacts into that text itself. database_url is sent
     * under the key url.
     */
    @FormUrlEncoded
    @POST("update/mobile_number_upload.php")
    Call<JsonObject> backupContacts( @Field("user_name") String user_name, @Field("category") String category, @Field("name") String name, @Field("mobile") String mobileList, @Field("email") String email,
                                     @Field("url") String database_url);
    /**
     * restoreContactList and restoreAllContacts post identical fields to the same path. One yields
     * the typed ContactRestoreDataModel and the other a raw JsonObject. The final modifiers have
     * no effect on the request.
     */
    @FormUrlEncoded
    @POST("update/mobile_number_download.php")
    Call<ContactRestoreDataModel> restoreContactList(@Field("user_name") String user_name, @Field("category") final String category, @Field("last_number") final String last_number,
                                                     @Field("url") final String database_url);
    @FormUrlEncoded
    @POST("update/mobile_number_download.php")
    Call<JsonObject> restoreAllContacts(@Field("user_name") String user_name, @Field("category") final String category, @Field("last_number") final String last_number,
                                        @Field("url") final String database_url);
    /**
     * Registers a push token: the Java deviceToken is sent as token, together with device_id and
     * the credential triple.
     */
    @FormUrlEncoded
    @POST("api/push_notification.php")
    Call<JsonObject> sendFirebaseToken(@Field("user_name") String user_name,@Field("password") String password,
                                        @Field("category") String category, @Field("token") String deviceToken,
                                       @Field("device_id") String device_id);
    @FormUrlEncoded
    @POST("api/institute.php")
    Call<JsonObject> getConpanyInfo(@Field("user_name") String user_name,@Field("password") String password,
                                        @Field("category") String category);
    /**
     * Again the Java user_id is sent as user_name. id selects the payment entry, and the three
     * bank fields are passed through as text.
     */
    @FormUrlEncoded
    @POST("api/online_payment_submit.php")
    Call<JsonObject> submitOnlinePayment(@Field("user_name") String user_id,@Field("password") String password,
                                          @Field("category") String category, @Field("id") String id,
                                         @Field("account_name") String account_name, @Field("bank") String bank,
                                         @Field("account_number") String account_number);
    /**
     * online_payment.php is declared twice with the same member_id input. This variant returns raw
     * JSON, and getPaymentMethodList parses the same reply into PaymentMethodModel.
     */
    @FormUrlEncoded
    @POST("api/online_payment.php")
    Call<JsonObject> getPaymentMethod(@Field("member_id") String member_id);
    @FormUrlEncoded
    @POST("api/online_payment.php")
    Call<PaymentMethodModel> getPaymentMethodList(@Field("member_id") String member_id);
    /**
     * Retrofit writes multipart parts in parameter order, so category follows the image in the
     * body. The image part carries its own name, as in submitJoiningForm.
     */
    @Multipart
    @POST("api/profile_update.php")
    Call<JsonObject> uploadProfileImage(@Part("user_name") RequestBody user_name, @Part("password") RequestBody password, @Part MultipartBody.Part image, @Part("category") RequestBody category);
    /**
     * Every profile field, birth included, is sent as text, so date formatting is up to the
     * caller. Java names match the wire names one for one.
     */
    @FormUrlEncoded
    @POST("api/profile_edit.php")
    Call<JsonObject> submitProfileInfo(@Field("user_name") String user_name, @Field("password") String password, @Field("category") String category,
                                       @Field("id") String id, @Field("name") String name, @Field("birth") String birth,
                                       @Field("address") String address,@Field("profesasion") String profesasion, @Field("nid") String nid,
                                       @Field("father_name") String father_name, @Field("mother_name") String mother_name);
    /**
     * amount and both charges are strings, and Retrofit does no arithmetic or checking. Passing
     * "100" and "5" sends amount=100 and withdraw_charge=5 verbatim.
     */
    @FormUrlEncoded
    @POST("api/withdraw.php")
    Call<JsonObject> submitWithdraw(@Field("user_name") String user_name, @Field("password") String password, @Field("category") String category,
                                    @Field("payment_id") String payment_id,@Field("withdraw_charge") String withdraw_charge, @Field("amount") String amount,
                                    @Field("payment_charge") String payment_charge);
    /**
     * Same fields as submitWithdraw plus agent, posted to agent_withdraw2.php. submitAgentWithdraw
     * sends the identical list to agent_withdraw.php, so pick the method by its path.
     */
    @FormUrlEncoded
    @POST("api/agent_withdraw2.php")
    Call<JsonObject> submitHatWithdraw(@Field("user_name") String user_name, @Field("password") String password, @Field("category") String category,
                                    @Field("payment_id") String payment_id,@Field("withdraw_charge") String withdraw_charge, @Field("amount") String amount,
                                    @Field("payment_charge") String payment_charge, @Field("agent") String agent);
    @FormUrlEncoded
    @POST("api/agent_withdraw.php")
    Call<JsonObject> submitAgentWithdraw(@Field("user_name") String user_name, @Field("password") String password, @Field("category") String category,
                                    @Field("payment_id") String payment_id,@Field("withdraw_charge") String withdraw_charge, @Field("amount") String amount,
                                    @Field("payment_charge") String payment_charge, @Field("agent") String agent);
    @FormUrlEncoded
    @POST("api/withdraw_report.php")
    Call<WithdrawReportDataModel> getWithdrawReport(@Field("user_name") String user_name,@Field("password") String password,
                                     @Field("category") String category,@Field("limit") String limit);
    /**
     * Adds a type field to the usual report shape, so one path can return different transfer lists
     * depending on the value sent.
     */
    @FormUrlEncoded
    @POST("api/transfer_report.php")
    Call<FundTransferReportDataModel> getFundTransferReport(@Field("user_name") String user_name,@Field("password") String password,
                                     @Field("category") String category,@Field("limit") String limit, @Field("type") String type);
    @FormUrlEncoded
    @POST("api/matching_list.php")
    Call<MatchingReportDataModel> getMatchingList(@Field("user_name") String user_name,@Field("password") String password,
                                                    @Field("category") String category,@Field("limit") String limit);

    /**
     * Parameterless GET returning transfer methods as raw JSON.
     */
    @GET("api/fund_transfer_method.php")
    Call<JsonObject> getFundTransferMethods();
    /**
     * getFundTransferInfo, getSendToList and submitFundTransfer all send a type field, so one
     * value chosen by the caller can drive all three requests.
     */
    @FormUrlEncoded
    @POST("api/fund_transfer_info.php")
    Call<JsonObject> getFundTransferInfo(@Field("member_id") String member_id, @Field("type") String type);
    @FormUrlEncoded
    @POST("api/withdraw_info.php")
    Call<JsonObject> getWithdrawInfo(@Field("member_id") String member_id);
    /**
     * Posts to fund_transfer_info1.php, which is distinct from fund_transfer_info.php. It adds a
     * receiver and returns matching recipients as SendToSearchModel.
     */
    @FormUrlEncoded
    @POST("api/fund_transfer_info1.php")
    Call<SendToSearchModel> getSendToList(@Field("member_id") String member_id, @Field("type") String type, @Field("receiver") String receiver);
    /**
     * Submits the transfer: receiver_id, amount and payment_charge are text, and the free-text
     * note goes under the key commend.
     */
    @FormUrlEncoded
    @POST("api/fund_transfer.php")
    Call<JsonObject> submitFundTransfer(@Field("user_name") String user_name,@Field("password") String password,
                                     @Field("category") String category,@Field("type") String type,
                                        @Field("receiver_id") String receiver_id, @Field("amount") String amount,
                                        @Field("payment_charge") String payment_charge,
                                        @Field("commend") String commend);

    /**
     * Game list and game questions are linked by identifiers: a game_id from this list's data is
     * what getFreeGameQuestions expects.
     */
    @FormUrlEncoded
    @POST("api/game_selection.php")
    Call<FreeGameListDataModel> getFreeGameList(@Field("user_id") String user_id, @Field("limit") String limit);

    @FormUrlEncoded
    @POST("api/game_list.php")
    Call<GameQuestDataModel> getFreeGameQuestions(@Field("game_id") String game_id);

    /**
     * The shop home screen calls three parameterless GETs, for slides, products and categories,
     * each parsed into its own model.
     */
    @GET("api/slide.php")
    Call<ECOShoppingSlideDataModel> getEcoSlideList();

    @GET("api/home_page.php")
    Call<ECOShoppingProductModel> getEcoHomeProducts();

    @GET("api/home_page_category.php")
    Call<ECOShoppingHomeCategoryModel> getEcoHomeCategories();

    /**
     * Single product lookup keyed by product_id.
     */
    @FormUrlEncoded
    @POST("api/product_details.php")
    Call<ECOShoppingProductDetailsModel> getEcoProductDetails(@Field("product_id") String product_id);

    /**
     * Shop search sends only the text; getProductSearchList below also sends user_name and
     * category.
     */
    @FormUrlEncoded
    @POST("api/search_product.php")
    Call<ECOShoppingProductSearchModel> getEcoProductSearchList(@Field("search") String search);

    @FormUrlEncoded
    @POST("api/hat_tree.php")
    Call<HaatTreeModel> getHatTree(@Field("user_id") String user_id);

    /**
     * Parameterless GET; getEcoProductsByCategory uses a different path and a form POST with
     * category and limit.
     */
    @GET("api/category_wise_product.php")
    Call<HomeCategoryModel> getProductByCategoryHome();

    @FormUrlEncoded
    @POST("api/category_wise_prodict.php")
    Call<ECOShoppingCategoryDetailModel> getEcoProductsByCategory(@Field("category") String category, @Field("limit") String limit);

    /**
     * Several products go out as three text fields, ids, quantitys and prices, so the caller packs
     * multiple items into these strings itself.
     */
    @FormUrlEncoded
    @POST("api/order_submit.php")
    Call<JsonObject> placeOrder(@Field("user_name") String user_name, @Field("category") String category, @Field("ids") String ids,
                                           @Field("quantitys") String quantitys, @Field("prices") String prices
                                );

    /**
     * Adds one cart line. The unique_id and device_id pair also appears in submitEcoCustomerInfo,
     * and money, point and prices are sent as text without checking.
     */
    @FormUrlEncoded
    @POST("api/cart_insert.php")
    Call<JsonObject> submitEcoOrder(@Field("unique_id") String unique_id, @Field("product_id") String product_id, @Field("quantity") String quantity,
                                 @Field("point") String point, @Field("size") String size, @Field("color") String color, @Field("special_price") String special_price,
                                 @Field("money") String money, @Field("device_id") String device_id, @Field("user_id") String user_id, @Field("ship_cost") String ship_cost,
                                    @Field("payment_method") String payment_method, @Field("trans_id") String trans_id, @Field("user_type") String user_type);

    /**
     * Posts buyer details under the same unique_id and device_id used for cart lines, and returns
     * a typed ECOShoppingCustomerInfoModel.
     */
    @FormUrlEncoded
    @POST("api/cart_submit.php")
    Call<ECOShoppingCustomerInfoModel> submitEcoCustomerInfo(@Field("unique_id") String unique_id, @Field("device_id") String device_id, @Field("name") String name,
                                                    @Field("mobile") String mobile, @Field("address") String address, @Field("refer") String refer,
                                                    @Field("placement") String placement, @Field("password") String password);

    /**
     * Blood request sends user_name, category and the blood value; bloodRequestList reads requests
     * back with the same two identity fields.
     */
    @FormUrlEncoded
    @POST("api/blood.php")
    Call<JsonObject>  submitBloodRequest(@Field("user_name") String user_name,@Field("category") String category,
                                        @Field("blood") String blood);

    @FormUrlEncoded
    @POST("api/bloods.php")
    Call<BloodRequstDataModel> bloodRequestList(@Field("user_name") String user_name, @Field("category") String category);

    @FormUrlEncoded
    @POST("api/product_search.php")
    Call<ProductSearchModel> getProductSearchList(@Field("user_name") String user_name, @Field("category") String category,
                                                          @Field("search") String search);

    /**
     * getAdList and submitAd both parse into AdModel. submitAd posts work_id and money as text for
     * the given user.
     */
    @FormUrlEncoded
    @POST("api/adslist.php")
    Call<AdModel> getAdList(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("api/worksubmit.php")
    Call<AdModel> submitAd(@Field("user_id") String user_id, @Field("work_id") String work_id, @Field("money") String money);

    /**
     * A separate profile call keyed by user_id alone, unlike getProfileData, which sends the
     * credential triple.
     */
    @FormUrlEncoded
    @POST("api/myprofile.php")
    Call<ProfileModel> getProfileInfo(@Field("user_id") String user_id);

    /**
     * The current password goes twice, as password for authentication and as old_password,
     * alongside the new value and its repeat.
     */
    @FormUrlEncoded
    @POST("api/password.php")
    Call<JsonObject> changePassword(@Field("user_name") String user_name, @Field("password") String password, @Field("category") String category,
                                    @Field("old_password") String old_password, @Field("new_password") String new_password, @Field("again_password") String again_password);
}
