/*
 * Binds one UserFeedbackListBean per item_feedback row and hides the reply line when the bean has
 * no reply text.
 */
package cn.zld.app.general.module.mvp.feedback;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import cn.zenravio.topspeed.recovery.R;
import cn.zld.data.http.core.bean.my.UserFeedbackListBean;

/**
 * The user's earlier feedback: what was sent, the reply when there is one, and the time.
 */
public class FeedBackListAdapter extends BaseQuickAdapter<UserFeedbackListBean, BaseViewHolder> {

    public FeedBackListAdapter(List<UserFeedbackListBean> data) {
        super(R.layout.item_feedback, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserFeedbackListBean item) {
        holder.setText(R.id.tv_feedback_content, item.getDetail());
        // The text is set before the visibility check. A null reply yields 回复：null, which stays
        // hidden because TextUtils.isEmpty treats null as empty.
        holder.setText(R.id.tv_feedback_reply, "回复：" + item.getReply());
        holder.getView(R.id.tv_feedback_reply).setVisibility(TextUtils.isEmpty(item.getReply()) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_feedback_time, item.getCreate_time());
    }
}
