/*
 * Shows a generated ID photo with its print size, pixel size, file size and resolution, offers a
 * paid option to save every entry of the photo list, and leaves saving, pricing and ordering to
 * IdPhotoResultPresenter. getBundleData fills idcList, photoSize and picPath from the intent, and
 * showPhotoInfo reads them, so initToolbar must run before initEventAndData. The presenter answers
 * through the View2 callbacks. showOriginalPrice must arrive before showGoodsPrice for the extra
 * price to be right, and showPhoto stores the URL that savePhoto later passes on. goToFinalStep
 * counts the use and moves on to IdPhotoFinalActivity.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.idphoto.result;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.idphoto.photofinal.IdPhotoFinalActivity;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.bean.auth.UserDetailBean;
import cn.zld.data.http.core.bean.idphoto.IdcBean;
import cn.zld.data.http.core.bean.my.GoodListBean;
import cn.zld.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.zld.data.http.core.bean.order.MakeOrderBean;
import cn.zld.data.http.core.bean.picture.PhotoSizeBean;
import cn.zld.data.http.core.utils.sp.SPUserAccountNumUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;

import config.AppConfig;
import dialog.ExitDialog;
import io.reactivex.disposables.Disposable;
import res.R;
import user.UserHelper;
import util.PriceUtil;
import util.StatusBarHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class IdPhotoResultActivity
        extends BaseActivity<IdPhotoResultPresenter>
        implements View.OnClickListener, IdPhotoResultContract.View2 {

    /**
     * Intent extra keys: KEY_PIC_IDS holds a JSON list of IdcBean, KEY_PIC_SIZE a JSON
     * PhotoSizeBean, and KEY_PIC_CUR_INDEX the index into that list of the photo shown.
     */
    public static final String KEY_PIC_IDS = "key_pic_ids";
    public static final String KEY_PIC_SIZE = "key_pic_size";
    public static final String KEY_PIC_CUR_INDEX = "key_pic_cur_index";
    public TextView titleText;
    public RelativeLayout navBar;
    public ImageView photoImage;
    public TextView printSizeText;
    public TextView pixelSizeText;
    public TextView fileSizeText;
    public TextView resolutionText;
    public TextView priceText;
    public TextView oldPriceText;
    public ImageView wxIcon;
    public ImageView aliIcon;
    public TextView saveText;
    public ImageView photoX10Image;
    public LinearLayout fileSizeLayout;
    public TextView titleTextView;
    public ImageView navBarLeftIcon;
    public LinearLayout allIdcLayout;
    public TextView nameText;
    public TextView price2Text;
    public TextView oldPrice2Text;
    public ImageView allIdcIcon;
    public PhotoSizeBean photoSize;
    public List<IdcBean> idcList;
    /**
     * Index into idcList of the photo shown and saved on its own; it must be within the list read
     * from the intent.
     */
    public int curIndex = 0;
    /**
     * Selected payment: 1 for the WeChat row, 2 for the Alipay row, and 1 until a row is tapped;
     * submitOrder sends it as a string.
     */
    public int payType = 1;
    /**
     * Set only when parseOrderUrl handles a payType "1" order, so onPayResult queries the result
     * only on that path.
     */
    public boolean waitingCallback = false;
    /**
     * Kept in step with the all-photos check icon; it chooses both the save path and the goods id
     * used when ordering.
     */
    public boolean allIdcSelected = false;
    /**
     * Prices are kept as strings and start at "0", so Float.parseFloat in showGoodsPrice always
     * gets a number even before a price has loaded.
     */
    public String originalPriceText = "0";
    public String currentPriceText = "0";
    /**
     * picUrl is the URL delivered by showPhoto; picPath is the local path of the current photo
     * taken from the intent.
     */
    public String picUrl = "";
    public String picPath = "";
    public TextView titleTextAlt;
    public Disposable disposable;
    public LinearLayout wxLayout;
    public LinearLayout aliLayout;
    public String orderSn;
    /**
     * goodsPriceBean is the first price entry from showOriginalPrice; selectedGoodsPriceBean is
     * the first from showGoodsPrice and is used only while allIdcSelected is true.
     */
    public GoodListBean.GoodsPriceArrayBean goodsPriceBean;
    public GoodListBean.GoodsPriceArrayBean selectedGoodsPriceBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_id_photo_result;
    }

    @Override
    public void initEventAndData() {
        mPresenter.loadGoodsPrice();
        showPhotoInfo();
    }

    @Override
    public void initToolbar() {
        StatusBarHelper.setStatusBarColor(this, getWindow(), R.color.bg_app,
                R.color.bg_app);
        initViews();
        titleText.setText("保存证件照");
        getBundleData();
    }

    /**
     * Decodes the intent extras with GsonUtils; curIndex falls back to 0 when absent, and picPath
     * comes from that entry, so the list must hold at least curIndex + 1 items.
     */
    public final void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        curIndex = bundle.getInt(KEY_PIC_CUR_INDEX, 0);
        String picIds = bundle.getString(KEY_PIC_IDS);
        String picSize = bundle.getString(KEY_PIC_SIZE);
        idcList = GsonUtils.fromJson(picIds, GsonUtils.getListType(IdcBean.class));
        photoSize = GsonUtils.fromJson(picSize, GsonUtils.getType(PhotoSizeBean.class));

        picPath = idcList.get(curIndex).getPath();
    }

    @Override
    public void inject() {
        // Creates the presenter only once, so a repeated call keeps the existing instance.
        if (mPresenter == null) {
            mPresenter = new IdPhotoResultPresenter();
        }
    }

    @Override
    public void showPhoto(String picUrl) {
        // Keeps the URL for saveIdPhoto and loads it into the larger preview with Glide.
        this.picUrl = picUrl;
        Glide.with(this).load(picUrl).into(photoX10Image);
    }

    @Override
    public void showOriginalPrice(GoodListBean goodListBean) {
        // Uses only the first entry of the goods price array; the sale price is written to
        // priceText, but that view is made invisible while the struck-through old price stays
        // shown.
        goodsPriceBean = goodListBean.getGoods_price_array().get(0);
        originalPriceText = "" + goodsPriceBean.getGoods_true_price();
        oldPriceText.setText(goodsPriceBean.getGoods_price());
        priceText.setText("¥" + goodsPriceBean.getGoods_true_price());
        priceText.setVisibility(View.INVISIBLE);
        saveText.setText("保存证件照至相册");
    }

    @Override
    public void showGoodsPrice(GoodListBean goodListBean) {
        if (goodListBean != null) {
            // Shows the extra cost of the all-photos option as the gap between this goods price
            // and the original one. For example, a true price of 19.9 against an original 9.9
            // gives 10.0, which is passed to PriceUtil.format after "+¥". A null argument leaves
            // the views unchanged.
            selectedGoodsPriceBean = goodListBean.getGoods_price_array().get(0);
            // 当前商品的实际价格
            currentPriceText = selectedGoodsPriceBean.getGoods_true_price() + "";
            oldPrice2Text.setText(selectedGoodsPriceBean.getGoods_price());
            float priceDiff = Float.parseFloat(currentPriceText) - Float.parseFloat(originalPriceText);
            price2Text.setText("+¥" + PriceUtil.format(priceDiff));
        }
    }

    public final void disposeRequest() {
        // Does nothing when no subscription is held or it is already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public final void initViews() {
        navBarLeftIcon = findViewById(R.id.iv_navigation_bar_left);
        titleText = findViewById(R.id.tv_navigation_bar_center);
        titleTextAlt = findViewById(R.id.tv_title);
        navBar = findViewById(R.id.rl_navigation_bar);
        titleTextView = findViewById(R.id.tv_title);
        photoImage = findViewById(R.id.iv_photo);
        photoX10Image = findViewById(R.id.iv_photox10);
        printSizeText = findViewById(R.id.tv_print_size);
        pixelSizeText = findViewById(R.id.tv_px);
        fileSizeLayout = findViewById(R.id.ll_file_size);
        fileSizeText = findViewById(R.id.tv_file_size);
        resolutionText = findViewById(R.id.tv_fbl);
        oldPriceText = findViewById(R.id.tv_old_price);
        priceText = findViewById(R.id.tv_price);

        allIdcLayout = findViewById(R.id.ll_container_all_idc);
        nameText = findViewById(R.id.tv_name_2);
        oldPrice2Text = findViewById(R.id.tv_old_price2);
        price2Text = findViewById(R.id.tv_price2);
        allIdcIcon = findViewById(R.id.iv_all_idc);

        wxLayout = findViewById(R.id.ll_wx);
        wxIcon = findViewById(R.id.iv_wx);
        aliLayout = findViewById(R.id.ll_ali);
        aliIcon = findViewById(R.id.iv_ali);

        saveText = findViewById(R.id.tv_save);

        // Every clickable view routes to onClick: the back icon, the all-photos row, both payment
        // rows and the save button.
        navBarLeftIcon.setOnClickListener(this);
        allIdcLayout.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        aliLayout.setOnClickListener(this);
        saveText.setOnClickListener(this);
    }

    public final void showPhotoInfo() {
        // Paint.setFlags replaces all paint flags with the strike-through flag alone, which is why
        // anti-aliasing is switched back on right after.
        oldPriceText.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG);
        //中间划线
        oldPriceText.getPaint().setAntiAlias(true);//抗锯齿
        oldPrice2Text.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG);
        //中间划线
        oldPrice2Text.getPaint().setAntiAlias(true);//抗锯齿
        // Hands the current photo path and size to the presenter's createPrintPhoto, while the
        // same path is loaded directly into photoImage.
        mPresenter.createPrintPhoto(mActivity, idcList.get(curIndex).getPath(), photoSize);
        Glide.with(this).load(idcList.get(curIndex).getPath()).into(photoImage);
        printSizeText.setText(photoSize.getPrint_size());
        pixelSizeText.setText(photoSize.getPixel_size());
        fileSizeText.setText(photoSize.getFile_size());
        // The file size row is hidden when the size string is null or empty.
        fileSizeLayout.setVisibility(TextUtils.isEmpty(photoSize.getFile_size()) ? View.GONE : View.VISIBLE);
        resolutionText.setText(photoSize.getResolution());
        titleTextView.setText(photoSize.getTitle());
    }

    @Override
    public void onClick(View view) {
        // Drops the tap when isFastRepeatClick reports a repeat, so one quick double tap cannot
        // toggle or save twice.
        if (isFastRepeatClick()) {
            return;
        }
        int id = view.getId();

        if (id == R.id.iv_navigation_bar_left) {

            confirmExit();
        } else if (id == R.id.ll_wx) {

            // Each payment row sets payType and swaps both check icons, so exactly one of the two
            // shows as checked.
            payType = 1;
            wxIcon.setImageResource(R.mipmap.i_file_item_checked);
            aliIcon.setImageResource(R.mipmap.i_file_item_unchecked);
        } else if (id == R.id.ll_ali) {

            payType = 2;
            aliIcon.setImageResource(R.mipmap.i_file_item_checked);
            wxIcon.setImageResource(R.mipmap.i_file_item_unchecked);
        } else if (id == R.id.ll_container_all_idc) {

            // The flag and the icon flip together, so the icon always matches allIdcSelected.
            if (allIdcSelected) {
                allIdcIcon.setImageResource(R.mipmap.i_file_item_unchecked);
                allIdcSelected = false;
            } else {
                allIdcIcon.setImageResource(R.mipmap.i_file_item_checked);
                allIdcSelected = true;
            }
        } else if (id == R.id.tv_save) {

            savePhoto();
        }
    }

    @Override
    public void savePhoto() {

        // Reads allIdcSelected at tap time: either the whole idcList with photoSize, or only the
        // current local path with the URL from showPhoto.
        if (allIdcSelected) {
            //保存所有底版
            mPresenter.saveAllIdPhotos(idcList, AppConfig.SAVE_PATH, photoSize);
        } else {
            //只保存底版
            mPresenter.saveIdPhoto(picPath, picUrl, AppConfig.SAVE_PATH);
        }
    }

    @Override
    public void goToFinalStep() {
        // A logged-in use is counted by the presenter; otherwise a local counter under
        // "unlogin_pic_dispose_num" goes up by one, so a stored 2 becomes 3.
        if (UserHelper.isLoggedIn()) {
            mPresenter.addPicDisposeNum(1);
        } else {
            int num = (int) SPUserAccountNumUtil.get("unlogin_pic_dispose_num", 0);
            SPUserAccountNumUtil.set("unlogin_pic_dispose_num", num + 1);
        }
        // Finishing after starting the final screen keeps this page off the back stack.
        startActivity(IdPhotoFinalActivity.class);
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancels the held request before the base class tears the activity down.
        disposeRequest();
        super.onDestroy();
    }

    @Override
    public void onUserDetail(UserDetailBean userDetailBean) {
    }

    @Override
    public void onOrderDetail(CallbackGetOrderDetailBean bean) {
    }

    @Override
    public void queryOrderDetail() {
        // orderSn stays null until onOrderMade has stored an order number.
        mPresenter.callbackGetOrderDetail(orderSn);
    }

    @Override
    public void submitOrder(List<IdcBean> idcList) {
        // The goods id comes from the first original price entry, or from the all-photos entry
        // when that option is on, so the matching price callback must have run first. payType goes
        // out as "1" or "2", and the photo size code id goes out as a string.
        String priceGoodsId = goodsPriceBean.getGoods_id();
        String priceGoodsId2 = allIdcSelected ? selectedGoodsPriceBean.getGoods_id() : priceGoodsId;
        mPresenter.makeOrderOfIdPhoto(priceGoodsId2, "" + payType, String.valueOf(photoSize.getCode_id()),
                GsonUtils.toJson(idcList));
    }

    @Override
    public void onOrderMade(MakeOrderBean makeOrderBean, String payType) {
        // Stores the order number for queryOrderDetail, then branches on the pay type string
        // returned with the order: "2" opens startPay with the order URL and "1" hands the URL to
        // parseOrderUrl.
        orderSn = makeOrderBean.getOrder_sn();
        if (payType.equals("2")) {
            startPay(this, makeOrderBean.getUrl());
        } else if (payType.equals("1")) {
            //微信支付
            parseOrderUrl(makeOrderBean.getUrl());
        }
    }

    @Override
    public void onPayResult(int resultCode) {
        // Queries only when a payType "1" order is waiting for its callback and resultCode is 0.
        // The flag is cleared for any result, so a second callback does not query again.
        if (waitingCallback && resultCode == 0) {
            mPresenter.queryPayResult();
        }
        waitingCallback = false;
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onPayCancelled() {
    }

    public final void parseOrderUrl(String url) {
        // Marks the payment as waiting for its callback, then splits the URL on "&" and each part
        // on "=" into a map. Parts with an empty key or no value are skipped, so "a=1&b&=2" keeps
        // only a mapped to 1.
        waitingCallback = true;
        String[] darr = url.split("&");
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < darr.length; i++) {
            String[] item = darr[i].split("=");
            if (TextUtils.isEmpty(item[0]) || item.length < 2) {
                continue;
            }
            map.put(item[0], item[1]);
        }
        int size = map.size();
    }

    @Override
    public void scanMediaFile(String picPath) {
        //发送刷新图库的广播，原图文件路径，该文件会显示在系统图库
        mActivity.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(picPath))));
    }

    @Override
    public void onCloseActivity(String className) {
        // Finishes only when the class name received equals this class's simple name,
        // "IdPhotoResultActivity".
        if (className.equals(IdPhotoResultActivity.class.getSimpleName())) {
            finish();
        }
    }

    public void startPay(Activity ctx, String url) {
    }

    public ExitDialog dialog;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A back press on key down goes to the same confirmation as the back icon, and returning
        // true stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            confirmExit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public final void confirmExit() {

        // The dialog is built once and reused; its listener is set again on each call, and only
        // Confirm finishes the page.
        if (dialog == null) {
            dialog = new ExitDialog(mActivity, "照片还未保存，确认退出吗？", "取消", "确认");
        }
        dialog.setOnDialogClickListener(new ExitDialog.OnDialogClickListener() {

            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
}
