/*
 * Shows a four-slot view of the member tree and lets the user walk it by tapping. onCreateView
 * loads the tree for the session's user id, and loadTreeData fills four parallel lists (IDs,
 * subIDs, handPosition, gender) from the server's "tree" array, then picks a man, woman or cancel
 * drawable for each slot. A tap on a slot reads the same index of those lists and calls
 * loadProfileInfoPopup or, for slot one, loadRootProfileInfoPopup; each fetches one member's
 * details and hands them to showProfileInfoPopup. The popup's tree button calls loadTreeData again
 * with the id it was given, so navigation is a loop of fetch, draw, tap and fetch. The lists are
 * state shared by the network callback and the click handler, and each reload empties them before
 * refilling.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that shows one node of the member tree and its three linked slots, each slot being one
 * of four image views. Tapping a slot opens its member's profile popup, whose tree button reloads
 * the tree around that member (or, from the top slot, around the node above).
 */
public class TreeFragment extends Fragment implements View.OnClickListener {

    //create reference
    View mView;
    /**
     * Supplies the logged-in user's "userid" and the "baseURL" that all three loaders pass to
     * ApiUtils and that popup photo URLs start with. It is built in onCreateView, so every method
     * below depends on that having run first.
     */
    AppSessionManager appSessionManager;
    /**
     * Checked before each request. When offline, loadTreeData shows a Snackbar, while the two
     * popup loaders return without any message.
     */
    CheckInternetConnection checkInternetConnection;

    // Declare and bind UI components

    @BindView(R.id.cv_Member_Tree)
    CardView tree;
    /**
     * The four slots map to list indexes 0 to 3 in the order one, two, three, last. The drawing
     * code in loadTreeData and the switch in onClick both rely on this mapping, so it must stay
     * the same in both places.
     */
    @BindView(R.id.img_tree_one)
    ImageView imageViewOne;
    @BindView(R.id.img_tree_two)
    ImageView imageViewTwo;
    @BindView(R.id.img_tree_three)
    ImageView imageViewThree;
    @BindView(R.id.img_tree_last)
    ImageView imageViewLast;

    /**
     * Entry i of each list comes from element i of the server's "tree" array, so the four lists
     * always grow together and share one length. The drawing code and onClick read indexes 0 to 3
     * directly, so a reply needs at least four elements.
     */
    private ArrayList<String> IDs = new ArrayList<String>();
    private ArrayList<String> subIDs = new ArrayList<String>();
    private ArrayList<String> handPosition = new ArrayList<String>();
    private ArrayList<String> gender = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView= inflater.inflate(R.layout.fragment_tree, container, false);

        // Binding has to come before anything touches the slot fields, including the listener
        // calls below. The views are looked up inside mView, not in the activity.
        ButterKnife.bind(this, mView);
        // Built from the host activity, which is available here because the fragment is attached
        // while onCreateView runs.
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection= new CheckInternetConnection();

        // Get the user data
        String userid = appSessionManager.getUserDetails().get("userid");

        // Initial load the data
        loadTreeData(userid);

        // The listeners are set after loadTreeData has started, which works because the request is
        // asynchronous and its reply arrives later on the main thread. A tap that comes before the
        // reply hits the empty-list guard in onClick.
        imageViewOne.setOnClickListener(this);
        imageViewTwo.setOnClickListener(this);
        imageViewThree.setOnClickListener(this);
        imageViewLast.setOnClickListener(this);
        // The card shares this fragment's listener with the slots, and onClick tells them apart by
        // view id.
        tree.setOnClickListener(this);
        return mView;
    }

    /**
     * A single listener serves the card and the four slots, chosen by view id. The list index used
     * for each slot here must match the index loadTreeData used to draw that slot.
     */
    @Override
    public void onClick(View view) {

        // No tree data while a load is pending or after an offline or failed load: the slots
        // open nothing then.
        if(view.getId()!=R.id.cv_Member_Tree && subIDs.isEmpty()){
            return;
        }

        switch(view.getId()){
            case R.id.cv_Member_Tree:
                Toast.makeText(getContext(),"This is massgee",Toast.LENGTH_LONG).show();
                break;
            case R.id.img_tree_one:
                // Slot one uses IDs (the node above, for the popup's tree button) and subIDs (the
                // node shown), while the other slots use subIDs. An id of "0" in slot one means
                // there is nothing above to open, so the tap is ignored.
                if(!IDs.get(0).equals("0")) {
                    // Example: with IDs[0]="17" and subIDs[0]="42", the popup fetches and shows
                    // member 42, and its tree button later reloads the tree around 17.
                    loadRootProfileInfoPopup(IDs.get(0), subIDs.get(0));
                }
                break;
            case R.id.img_tree_two:
                // Slots two to four pass one id, which is both the member fetched for display and
                // the id the popup's tree button will load.
                loadProfileInfoPopup(subIDs.get(1));
                break;
            case R.id.img_tree_three:
                loadProfileInfoPopup(subIDs.get(2));
                break;
            case R.id.img_tree_last:
                loadProfileInfoPopup(subIDs.get(3));
                break;
        }

    }

    /**
     * Loads the tree rooted at treeUserId and redraws the four slots. The lists are emptied before
     * the connectivity check, so an offline attempt leaves them empty and slot taps afterwards
     * open nothing.
     */
    private void loadTreeData(final String treeUserId) {

        // Clear the all values in the array list
        IDs.clear();
        subIDs.clear();
        handPosition.clear();
        gender.clear();

        if(checkInternetConnection.isInternetAvailable(getActivity())){

            // The progress dialog is dismissed from the callback: in onResponse once the slots are
            // drawn or the error is shown, and in onFailure.
            final MaterialDialog progressDialog = new MaterialDialog.Builder(getActivity()).title("Sending ....").content("Please Wait").progress(true,0).show();
            // Sends two ids: the node to centre the tree on and the logged-in user's own id. The
            // base URL is read from the session on every load, so a change stored there takes
            // effect on the next request.
            Call<JsonObject> mService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTreeData(treeUserId,appSessionManager.getUserDetails().get("userid"));
            mService.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The reply can arrive after the fragment has been detached. getActivity() is
                    // then null and the Toast and Glide calls below would have no context, so the
                    // reply is dropped.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {

                        // An HTTP success can still carry an application error. "error" equal to 0
                        // means data follows; any other value comes with a message in
                        // "error_report", which is shown as a Toast.
                        if (response.body().get("error").getAsInt() == 0) {
                            // Success Data
                            JsonArray treeArray = response.body().get("tree").getAsJsonArray();
                            // Appends one entry per tree element to each list in step. Every
                            // element must carry all four keys "id", "sub_id", "hand" and
                            // "gender", since each value is read with getAsString.
                            for(int i=0; i<treeArray.size();i++){
                                JsonObject jsonObject = treeArray.get(i).getAsJsonObject();
                                String id = jsonObject.get("id").getAsString();
                                String subid = jsonObject.get("sub_id").getAsString();
                                String hand = jsonObject.get("hand").getAsString();
                                String gen = jsonObject.get("gender").getAsString();
                                IDs.add(id);
                                subIDs.add(subid);
                                handPosition.add(hand);
                                gender.add(gen);
                            }

                            // Slot one gets the man or woman drawable from gender[0] whether
                            // IDs[0] is "0" or not. A gender other than "Male" or "Female" leaves
                            // the image unchanged.
                            if(IDs.get(0).equals("0") && IDs.get(0)!=null){
                                if(gender.get(0).equals("Male")) {
                                    Glide.with(getActivity()).load(R.drawable.man99)
                                            .apply(new RequestOptions().error(R.drawable.ic_user_cancel).fitCenter())
                                            .into(imageViewOne);
                                }else if(gender.get(0).equals("Female")){
                                    Glide.with(getActivity()).load(R.drawable.woman99)
                                            .apply(new RequestOptions().error(R.drawable.ic_user_cancel).fitCenter())
                                            .into(imageViewOne);
                                }
                            }else if(!IDs.get(0).equals("0")) {
                                if (gender.get(0).equals("Male")) {
                                    Glide.with(getActivity()).load(R.drawable.man99)
                                            .apply(new RequestOptions().error(R.drawable.ic_user_cancel).fitCenter())
                                            .into(imageViewOne);
                                } else if (gender.get(0).equals("Female")) {
                                    Glide.with(getActivity()).load(R.drawable.woman99)
                                            .apply(new RequestOptions().error(R.drawable.ic_user_cancel).fitCenter())
                                            .into(imageViewOne);
                                }
                            }

                            // Slots two to four share one rule: an empty IDs entry or an empty
                            // subIDs entry shows the cancel drawable; otherwise gender picks man
                            // or woman. Example: IDs[1]="17", subIDs[1]="" and gender[1]="Male"
                            // show the cancel drawable, because the subIDs check comes before the
                            // gender check.
                            if(IDs.get(1).equals("") || IDs.get(1)==null) {
                                Glide.with(getActivity()).load(R.drawable.ic_user_cancel)
                                        .apply(new RequestOptions().error(R.drawable.ic_user_cancel).fitCenter())
                                        .into(imageViewTwo);
                            }else if(!IDs.get(1).equals("")) {

                                if(subIDs.get(1).equals("") || subIDs.get(1)==null){
                                    Glide.with(getActivity()).load(R.drawable.ic_user_cancel)
                                            .apply(new RequestOptions().error(R.drawable.ic_user_cancel).fitCenter())
                                            .into(imageViewTwo);
                                }else if(gender.get(1).equals("Male")) {
                                    Glide.with(getActivity()).load(R.drawable.man99)
                                            .apply(new RequestOptions().error(R.drawable.ic_user_cancel).fitCenter())
                                            .into(imageViewTwo);
                                }else if(gender.get(1).equals("Female")){
                                    Glide.with(getActivity()).load(R.drawable.woman99)
                                            .apply(new RequestOptions().error(R.drawable.ic_user_cancel).fitCenter())
                                            .into(imageViewTwo);
                                }
                            }

                            // Same rule as slot two, applied to index 2 and imageViewThree.
                            if(IDs.get(2).equals("") || IDs.get(2)==null) {
                                Glide.with(getActivity()).load(R.drawable.ic_user_cancel)
                                        .apply(new RequestOptions().error(R.drawable.ic_user_cancel).fitCenter())
                                        .into(imageViewThree);
                            }else if(!IDs.get(2).equals("")) {

                                if(subIDs.get(2).equals("") || subIDs.get(2)==null){
                                    Glide.with(getActivity()).load(R.drawable.ic_user_cancel)
                                            .apply(new RequestOptions().error(R.drawable.ic_user_cancel).fitCenter())
                                            .into(imageViewThree);
                                }else if(gender.get(2).equals("Male")) {
                                    Glide.with(getActivity()).load(R.drawable.man99)
                                            .apply(new RequestOptions().error(R.drawable.ic_user_cancel).fitCenter())
                                            .into(imageViewThree);
                                }else if(gender.get(2).equals("Female")){
                                    Glide.with(getActivity()).load(R.drawable.woman99)
                                            .apply(new RequestOptions().error(R.drawable.ic_user_cancel).fitCenter())
                                            .into(imageViewThree);
                                }
                            }

                            // Same rule again, applied to index 3 and imageViewLast, the last
                            // slot.
                            if(IDs.get(3).equals("") || IDs.get(3)==null) {
                                Glide.with(getActivity()).load(R.drawable.ic_user_cancel)
                                        .apply(new RequestOptions().error(R.drawable.ic_user_cancel).fitCenter())
                                        .into(imageViewLast);
                            }else if(!IDs.get(3).equals("")) {

                                if(subIDs.get(3).equals("") || subIDs.get(3)==null){
                                    Glide.with(getActivity()).load(R.drawable.ic_user_cancel)
                                            .apply(new RequestOptions().error(R.drawable.ic_user_cancel).fitCenter())
                                            .into(imageViewLast);
                                }else if(gender.get(3).equals("Male")) {
                                    Glide.with(getActivity()).load(R.drawable.man99)
                                            .apply(new RequestOptions().error(R.drawable.ic_user_cancel).fitCenter())
                                            .into(imageViewLast);
                                }else if(gender.get(3).equals("Female")){
                                    Glide.with(getActivity()).load(R.drawable.woman99)
                                            .apply(new RequestOptions().error(R.drawable.ic_user_cancel).fitCenter())
                                            .into(imageViewLast);
                                }
                            }

                        } else {
                            // The lists were filled only on the success branch, so after an
                            // application error they stay empty and slot taps are ignored.
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }

                        // Both the success and the application-error paths close the dialog here.
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                        // An HTTP error code also leaves the lists empty, so taps stay ignored
                        // until a later load succeeds.
                        Log.e("BINARY TREE","Error :"+response.code());
                        Toast.makeText(getActivity(),"Error!",Toast.LENGTH_SHORT).show();
                    }

                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable throwable) {
                    // On a transport or parsing failure, only the dialog is closed and a line is
                    // logged. The lists stay empty from the clear at the start, so slot taps do
                    // nothing until a later load succeeds.
                    progressDialog.dismiss();
                    Log.e("BINARY_TREE", "Something went wrong!");

                }
            });
        }else{
            // The window's root, not getView(): the first call is made from inside onCreateView,
            // where getView() is still null (and the layout's ScrollView root takes no Snackbar).
            Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }

    }

    /**
     * Fetches one member's details by id and opens the popup in "normal" mode. In that mode the
     * tree button reloads the tree around the same id and is labelled "User's Tree".
     */
    private void loadProfileInfoPopup(final String userProfileID) {

        if(checkInternetConnection.isInternetAvailable(getActivity())){

            final MaterialDialog pDialog = new MaterialDialog.Builder(getActivity()).title("Sending ....").content("Please Wait").progress(true, 0).show();
            // Fetches by the same id that the popup's tree button will later use.
            Call<JsonObject> mService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTreesData(userProfileID);
            mService.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (getActivity() == null) return;

                    if (response.isSuccessful()) {

                        if (response.body().get("error").getAsInt() == 0) {
                            // Success Data
                            JsonArray userTree = response.body().get("tree_info").getAsJsonArray();
                            // Reads only element 0 of "tree_info", so the array must be non-empty
                            // and any further elements are ignored. Each successful reply opens
                            // exactly one popup.
                            for(int i = 0; i<1; i++){
                                JsonObject childObject = userTree.get(i).getAsJsonObject();
                                String User = childObject.get("user").getAsString();
                                String Name = childObject.get("name").getAsString();
                                String Gender = childObject.get("gender").getAsString();
                                String Join = childObject.get("join").getAsString();
                                String Rank = childObject.get("rank").getAsString();
                                String Refer = childObject.get("refer").getAsString();
                                String Link1 = childObject.get("1st_link_Member").getAsString();
                                String Link2 = childObject.get("2nd_link_Member").getAsString();
                                String Link3 = childObject.get("3rd_link_Member").getAsString();
                                String TeamCarryA = childObject.get("A_team_carry").getAsString();
                                String TeamCarryB = childObject.get("B_team_carry").getAsString();
                                String TeamPointA = childObject.get("A_Team_Point").getAsString();
                                String TeamPointB = childObject.get("B_Team_Point").getAsString();
                                String Photo = childObject.get("photo").getAsString();
                                // The first argument is the id the tree button will load; in this
                                // method it is also the member shown.
                                showProfileInfoPopup(userProfileID, User, Name, Gender, Join, Rank, Refer, Link1, Link2, Link3, TeamCarryA, TeamCarryB, TeamPointA, TeamPointB, Photo,"normal");
                            }
                        } else {
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.e("BINARY TREE","Error :"+response.code());
                        Toast.makeText(getActivity(),"Error!",Toast.LENGTH_SHORT).show();
                    }

                    // Runs after success, application error and HTTP error alike. Only the
                    // detached-fragment return above skips it.
                    pDialog.dismiss();

                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable throwable) {
                    pDialog.dismiss();
                    Log.e("BINARY TREE", "Error :" + throwable.getMessage().toString());
                }
            });
        }

    }
    /**
     * Differs from loadProfileInfoPopup only in where each id goes. rootId is fetched and
     * displayed, userProfileID is handed to the popup for its tree button, and the mode is "root",
     * so the button reads "Upper Tree".
     */
    private void loadRootProfileInfoPopup(final String userProfileID, final String rootId) {

        if(checkInternetConnection.isInternetAvailable(getActivity())){

            final MaterialDialog pDialog = new MaterialDialog.Builder(getActivity()).title("Sending ....").content("Please Wait").progress(true, 0).show();
            // The member fetched is rootId, the node shown in slot one, not the id passed first.
            Call<JsonObject> mService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTreesData(rootId);
            mService.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (getActivity() == null) return;

                    if (response.isSuccessful()) {

                        if (response.body().get("error").getAsInt() == 0) {
                            // Success Data
                            JsonArray userTree = response.body().get("tree_info").getAsJsonArray();
                            for(int i = 0; i<1; i++){
                                JsonObject childObject = userTree.get(i).getAsJsonObject();
                                String User = childObject.get("user").getAsString();
                                String Name = childObject.get("name").getAsString();
                                String Gender = childObject.get("gender").getAsString();
                                String Join = childObject.get("join").getAsString();
                                String Rank = childObject.get("rank").getAsString();
                                String Refer = childObject.get("refer").getAsString();
                                String Link1 = childObject.get("1st_link_Member").getAsString();
                                String Link2 = childObject.get("2nd_link_Member").getAsString();
                                String Link3 = childObject.get("3rd_link_Member").getAsString();
                                String TeamCarryA = childObject.get("A_team_carry").getAsString();
                                String TeamCarryB = childObject.get("B_team_carry").getAsString();
                                String TeamPointA = childObject.get("A_Team_Point").getAsString();
                                String TeamPointB = childObject.get("B_Team_Point").getAsString();
                                String Photo = childObject.get("photo").getAsString();
                                // Passes userProfileID, the node above, as the id for the tree
                                // button, and rootId's details for display.
                                showProfileInfoPopup(userProfileID, User, Name, Gender, Join, Rank, Refer, Link1, Link2, Link3, TeamCarryA, TeamCarryB, TeamPointA, TeamPointB, Photo,"root");
                            }
                        } else {
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.e("BINARY TREE","Error :"+response.code());
                        Toast.makeText(getActivity(),"Error!",Toast.LENGTH_SHORT).show();
                    }

                    pDialog.dismiss();

                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable throwable) {
                    pDialog.dismiss();
                    Log.e("BINARY TREE", "Error :" + throwable.getMessage().toString());
                }
            });
        }

    }
    /**
     * Builds the profile popup from strings that have already been fetched. type "root" changes
     * only the tree button's label, and userProfileID is used only by that button's listener.
     */
    private void showProfileInfoPopup(final String userProfileID, String User, String Name, String Gender, String Join, String Rank, String Refer, String Link1, String Link2, String Link3, String TeamCarryA, String TeamCarryB, String TeamPointA, String TeamPointB, String photo, String type) {

        AlertDialog.Builder adBuilder = new AlertDialog.Builder(getActivity());
        // The dialog is created before its content exists. setView on the created AlertDialog
        // still applies because it is called before show at the end of this method.
        final AlertDialog adProfileInfo = adBuilder.create();
        // This local mView hides the fragment's field of the same name, so the fragment's root
        // view is left untouched. The layout is inflated with a null parent because its parent is
        // the dialog, which is not set up yet.
        View mView = getActivity().getLayoutInflater().inflate(R.layout.popup_tree_profile_info,null);

        LinearLayout btnPopupCancel = mView.findViewById(R.id.lnr_popup_profile_Cancel);
        LinearLayout btnPopupUserTree = mView.findViewById(R.id.lnr_popup_profile_UserTree);
        ImageView imgPopupProfile = mView.findViewById(R.id.img_popup_profile_Image);
        TextView txtPopupName = mView.findViewById(R.id.tv_popup_profile_Name);
        TextView txtPopupUser = mView.findViewById(R.id.tv_popup_profile_User);
        TextView txtPopupGender = mView.findViewById(R.id.tv_popup_profile_Gender);
        TextView txtPopupJoin = mView.findViewById(R.id.tv_popup_profile_Join);
        TextView txtPopupRank = mView.findViewById(R.id.tv_popup_profile_Rank);
        TextView txtPopupStatus = mView.findViewById(R.id.tv_popup_profile_IDStatus);
        TextView txtPopupRefer = mView.findViewById(R.id.tv_popup_profile_ReferID);
        TextView txtPopupLink1 = mView.findViewById(R.id.tv_popup_profile_LeftMember);
        TextView txtPopupLink2 = mView.findViewById(R.id.tv_popup_profile_RightMember);
        TextView txtPopupLink3 = mView.findViewById(R.id.tv_popup_profile_Last);
        TextView txtPopupTreeType = mView.findViewById(R.id.txt_popup_profile_showTree);

        if(type.equals("root")){
            txtPopupTreeType.setText("Upper Tree");
        }else{
            txtPopupTreeType.setText("User's Tree");
        }

        txtPopupName.setText("Name: "+Name);
        txtPopupUser.setText("User: "+User);
        txtPopupGender.setText("Gender: "+Gender);
        txtPopupJoin.setText("Join: "+Join);
        txtPopupRank.setText("Rank: "+Rank);
        txtPopupRefer.setText("Refer ID: "+Refer);

        // When the link condition fails, all three link rows are hidden together, never just one
        // or two of them.
        if(!Link1.equals("0") && (!Link1.equals("") || !Link2.equals("0")) && (!Link2.equals("") || !Link3.equals("0")) && !Link3.equals("")){
            txtPopupLink1.setText("1st_link_Member: "+Link1);
            txtPopupLink2.setText("2nd_link_Member: "+Link2);
            txtPopupLink3.setText("3rd_link_Member: "+Link3);
        }else{
            txtPopupLink1.setVisibility(View.GONE);
            txtPopupLink2.setVisibility(View.GONE);
            txtPopupLink3.setVisibility(View.GONE);
        }

        btnPopupUserTree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads first, then dismisses. loadTreeData empties the lists at once, so the
                // old slots stop responding to taps before the new reply arrives. For a root popup
                // the id loaded is the node above the one shown.
                loadTreeData(userProfileID);
                adProfileInfo.dismiss();
            }
        });
        btnPopupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adProfileInfo.dismiss();
            }
        });

        // The photo URL is the session base URL followed by the server's relative path. The error
        // drawable depends on gender; for any other gender no image is requested, and the popup
        // image stays as inflated.
        if(Gender.equals("Male")) {
            Glide.with(getActivity()).load(appSessionManager.getUserDetails().get("baseURL")+photo)
                    .apply(new RequestOptions().error(R.drawable.ic_user_male).fitCenter())
                    .into(imgPopupProfile);
        }else if(Gender.equals("Female")){
            Glide.with(getActivity()).load(appSessionManager.getUserDetails().get("baseURL")+photo)
                    .apply(new RequestOptions().error(R.drawable.ic_user_female).fitCenter())
                    .into(imgPopupProfile);
        }

        // The back key can close the popup as well as the Cancel row.
        adProfileInfo.setCancelable(true);
        adProfileInfo.setView(mView);
        adProfileInfo.show();
    }
}
