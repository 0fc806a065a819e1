/*
 * Shows a repair menu whose two rows open the picture repair screen and the video repair screen.
 * The layout comes from getLayoutId, and ButterKnife routes both row clicks to onViewClicked,
 * which picks the activity by view id.
 */
package cn.zenravio.topspeed.recovery.ui.main.fragment;

import android.view.View;

import app.mvp.BaseFragment;

import butterknife.OnClick;

import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.main.activity.RepairPicActivity;
import cn.zenravio.topspeed.recovery.ui.main.activity.RepairVideoActivity;

public class RepairFragment extends BaseFragment {

  /**
   * Factory with no arguments. No Bundle is set, so nothing is passed to the fragment.
   */
  public static RepairFragment newInstance() {
    return new RepairFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_repair;
  }

  @Override
  public void initViews() {
  }

  @Override
  public void setupViews() {

  }


  @OnClick({R.id.ll_container_pic, R.id.ll_container_video})
  public void onViewClicked(View view) {
    // Ids other than the two bound rows fall through the switch and do nothing.
    switch (view.getId()) {
      case R.id.ll_container_pic:
        jumpTo(RepairPicActivity.class);
        break;
      case R.id.ll_container_video:
        jumpTo(RepairVideoActivity.class);
        break;
    }
  }

}
