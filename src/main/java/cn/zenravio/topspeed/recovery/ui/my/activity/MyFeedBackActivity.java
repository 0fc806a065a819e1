/*
 * Runs a feedback screen where a user submits a detail text plus a second text field (edRelation)
 * and sees earlier feedback. Views are found with findViewById in initEventAndData, and submit
 * checks that the detail is not empty before calling FeedBackPresenter.feedBackAdd. The history is
 * requested through loadFeedBackList(pageNum) only when the user is logged in. The presenter
 * returns results to showFeedBackList, which fills FeedBackListAdapter. onRefresh reloads page 1
 * and clears both inputs, or it finishes the activity once the user is no longer logged in.
 */
package cn.zenravio.topspeed.recovery.ui.my.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zenravio.topspeed.recovery.R;
import cn.zld.app.general.module.mvp.feedback.FeedBackContract;
import cn.zld.app.general.module.mvp.feedback.FeedBackDialog;
import cn.zld.app.general.module.mvp.feedback.FeedBackListAdapter;
import cn.zld.app.general.module.mvp.feedback.FeedBackPop;
import cn.zld.app.general.module.mvp.feedback.FeedBackPresenter;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.bean.my.UserFeedbackListBean;
import cn.zld.data.http.core.utils.ListUtils;
import cn.zld.data.http.core.utils.SimplifyUtil;

import holder.ApplicationHolder;

import util.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import listener.ViewClickListener;

public class MyFeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.View {

    public ImageView ivNavigationBarLeft;
    public LinearLayout llContainerAdd;
    public RecyclerView recyclerView;
    public LinearLayout llContainerEmpty;
    public TextView tvNums;
    public TextView edDetail;
    public TextView edRelation;
    public FeedBackListAdapter feedBackListAdapter;

    /**
     * pageNum starts at 1, and onRefresh sets it back to 1 with hasMore true before reloading.
     */
    public int pageNum = 1;
    public boolean hasMore = true;

    /**
     * Both are created by their show methods on the first call and reused on later calls.
     */
    public FeedBackDialog feedBackDialog;
    public FeedBackPop feedBackPop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initToolbar() {
        // Picks a different status bar colour when the running app's package name equals one
        // specific value; any other package gets the app background colour.
        if (ApplicationHolder.getApplication().getPackageName().equals("cn.mashanghudong.picture.recovery")) {
            StatusBarHelper.setStatusBarColor(this, getWindow(), R.color.bg_f5f5f5,
                    R.color.bg_f5f5f5);
        } else {
            StatusBarHelper.setStatusBarColor(this, getWindow(), R.color.bg_app,
                    R.color.bg_app);
        }
    }

    @Override
    public void initEventAndData() {
        // These lookups must come before the listeners and initRecyclerView below, because those
        // dereference the fields.
        ivNavigationBarLeft = findViewById(R.id.iv_navigation_bar_left);
        llContainerAdd = findViewById(R.id.ll_container_add);
        recyclerView = findViewById(R.id.recycler_view);
        llContainerEmpty = findViewById(R.id.ll_container_empty);
        tvNums = findViewById(R.id.tv_nums);
        edDetail = findViewById(R.id.ed_detail);
        edRelation = findViewById(R.id.ed_relation);
        ivNavigationBarLeft.setOnClickListener(new ViewClickListener() {

            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new ViewClickListener() {

            @Override
            public void onViewClick(View v) {
                // Only the detail text is required; an empty second field is sent as an empty
                // string.
                if(TextUtils.isEmpty(edDetail.getText().toString())){
                    showToast("反馈内容不能为空");
                    return;
                }
                // feedBackAdd takes the edRelation text first and the detail second.
                mPresenter.feedBackAdd(edRelation.getText().toString(),edDetail.getText().toString());
            }
        });
        initRecyclerView();
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new FeedBackPresenter();
        }
    }

    public final void initRecyclerView() {

        // Starts the adapter with null data; showFeedBackList later replaces it with a real list.
        feedBackListAdapter = new FeedBackListAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(feedBackListAdapter);

         // The list is requested only for a logged-in user, and the presenter answers through
         // showFeedBackList.
         if (SimplifyUtil.checkLogin()) {
             llContainerEmpty.setVisibility(View.GONE);
             recyclerView.setVisibility(View.VISIBLE);
             mPresenter.loadFeedBackList(pageNum);
         } else {
                recyclerView.setVisibility(View.VISIBLE);
         }

    }


    public final void showFeedBackDialog() {
        if (feedBackDialog == null) {
            feedBackDialog = new FeedBackDialog(mActivity);
        }
        // The instance is reused, so its fields are emptied on each show and the submit lambda is
        // attached again.
        feedBackDialog.getDetailView().setText("");
        feedBackDialog.getRelationView().setText("");
        feedBackDialog.setOnDialogClickListener((detail, relation) -> {
            submitDialogFeedback(detail, relation);
        });
        feedBackDialog.show();
    }

    public final void showFeedBackPop() {
        if (feedBackPop == null) {
            feedBackPop = new FeedBackPop(mActivity);
        }
        feedBackPop.getDetailView().setText("");
        feedBackPop.getRelationView().setText("");
        feedBackPop.setOnDialogClickListener((detail, relation) -> {
            submitPopFeedback(detail, relation);
        });
        feedBackPop.show();

    }

    /**
     * On empty detail the dialog stays open with a toast; otherwise it is dismissed before the
     * request, and relation is passed ahead of detail.
     */
    private void submitDialogFeedback(String detail, String relation) {
        if (TextUtils.isEmpty(detail)) {
            showToast("反馈内容不能为空");
        } else {
            feedBackDialog.dismiss();
            mPresenter.feedBackAdd(relation, detail);
        }
    }

    /**
     * Applies the same rule as submitDialogFeedback, but to the popup.
     */
    private void submitPopFeedback(String detail, String relation) {
        if (TextUtils.isEmpty(detail)) {
            showToast("反馈内容不能为空");
        } else {
            feedBackPop.dismiss();
            mPresenter.feedBackAdd(relation, detail);
        }
    }

    // 反馈历史列表
    @Override
    public void showFeedBackList(List<UserFeedbackListBean> dataList) {

        // A null or empty list replaces the adapter data with an empty list and shows the empty
        // container.
        if (ListUtils.isNullOrEmpty(dataList)) {
            llContainerEmpty.setVisibility(View.VISIBLE);
            List<UserFeedbackListBean> list = new ArrayList<>();
            feedBackListAdapter.replaceData(list);

        } else {
            llContainerEmpty.setVisibility(View.GONE);
            feedBackListAdapter.replaceData(dataList);

        }
    }

    @Override
    public void onRefresh() {
        // A logged-out user leaves the screen instead of triggering a reload.
        if(!SimplifyUtil.checkLogin()){
            finish();
            return;
        }
        // Resets paging so page 1 is requested; because showFeedBackList uses replaceData, the
        // reloaded page replaces the current rows.
        pageNum = 1;
        hasMore = true;
        mPresenter.loadFeedBackList(pageNum);
        edDetail.setText("");
        edRelation.setText("");
    }

}
