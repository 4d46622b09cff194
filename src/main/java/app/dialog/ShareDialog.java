/*
 * Bottom-anchored dialog that shows a goods card (image, name, tags, price, QR code for the share
 * URL) and shares it through the Umeng social SDK. Callers must first run init, which inflates the
 * layout, wires the click listener and sizes the window. They then run bindGoods, which fills the
 * card and stores the share fields, and finally display. onClick reads the fields that bindGoods
 * stored: two buttons send a web link card, two send a bitmap snapshot of the card area, and the
 * close icon dismisses the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.lib_ui.widget.MultipleTextViewGroup;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import drawable.DrawableUtil;
import model.GoodsInfo;
import qrcode.QrCodeGenerator;
import display.ScreenUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import util.StringUtils;

/**
 * @category :分享好友对话框
 */
//分享好友对话框
public class ShareDialog extends Dialog implements View.OnClickListener {
    Context context;

    /**
     * Passed to each ShareAction; it is set only by init.
     */
    Activity activity;

    View contentView;
    LinearLayout wechatButton;
    LinearLayout wechatCircleButton;
    LinearLayout qqButton;
    LinearLayout qzoneButton;
    private ImageView closeButton;

    /**
     * Set by bindGoods; captureShareArea draws this view, so it must be bound and laid out before
     * either snapshot button is tapped.
     */
    private View shareArea;//分享区域

    String shareUrl;
    String title;
    String thumbUrl;
    String subtitle;

    /**
     * Set by bindGoods; onClick reads its name and image URL, so the dialog must be bound before a
     * link button is tapped.
     */
    private GoodsInfo goods;

    /**
     * Shared by every ShareAction: a result is ignored, an error shows the throwable's text as a
     * toast, and a cancel shows a fixed toast message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败的回调
            ToastUtils.show(t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消的回调
            ToastUtils.show("取消了分享");
        }
    };

    /**
     * Only calls super; init must run before bindGoods or display, because every view field stays
     * null until then.
     */
    public ShareDialog(Context context) {
        super(context);
    }

    public void init(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        contentView = LayoutInflater.from(context).inflate(R.layout.pintuan_dialog_share, null);
        wechatButton = (LinearLayout) contentView.findViewById(R.id.share_wechat);
        closeButton = (ImageView) contentView.findViewById(R.id.iv_icon_close);
        wechatCircleButton = (LinearLayout) contentView.findViewById(R.id.share_wechat_circle);
        qqButton = (LinearLayout) contentView.findViewById(R.id.share_qq);
        qzoneButton = (LinearLayout) contentView.findViewById(R.id.share_qzone);

        wechatButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        wechatCircleButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        qzoneButton.setOnClickListener(this);

        // QQ and QZONE are hidden, so only the two WEIXIN buttons and close are reachable, though
        // onClick still handles all four buttons.
        qqButton.setVisibility(View.GONE);
        qzoneButton.setVisibility(View.GONE);

        // requestFeature must run before setContentView, or Android throws an
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Outside taps do not close the dialog, while setCancelable(true) still lets the back key
        // close it.
        setCanceledOnTouchOutside(false);
        this.setContentView(contentView);
        this.setCancelable(true);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Rect r = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(r);
        // Stretches the dialog to the full display width; with BOTTOM gravity it sits as a sheet
        // along the bottom edge.
        lp.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);
        // A transparent window background means only the inflated layout's own background shows.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Fills the card views from goodsInfo and shows image as the goods picture; contentView must
     * already exist from init.
     */
    public void bindGoods(GoodsInfo goodsInfo, Bitmap image) {
        ImageView goodImage = (ImageView) contentView.findViewById(R.id.good_image);
        TextView goodName = (TextView) contentView.findViewById(R.id.tv_share_good_name);
        MultipleTextViewGroup tagContainer = (MultipleTextViewGroup) contentView.findViewById(R.id.tv_multiauto);
        TextView goodPrice = (TextView) contentView.findViewById(R.id.tv_share_price);
        TextView goodCrossLinePrice = (TextView) contentView.findViewById(R.id.tv_share_cross_line_price);
        ImageView erCodeImage = (ImageView) contentView.findViewById(R.id.image_er_code);
        shareArea = contentView.findViewById(R.id.relativeLayout_imageView);
        goods = goodsInfo;

        goodName.setText(goodsInfo.getName());
        // Old tags are cleared first so rebinding the same dialog does not stack them; null tags
        // leave the container empty.
        tagContainer.clear();
        if (goodsInfo.getTags() != null) {
            tagContainer.setTextViews(goodsInfo.getTags());
        }
        // With no special price, the plain price is shown alone and the struck-through view is
        // hidden. Otherwise, for example with a special price of 79 and a price of 99, the card
        // shows ¥79 with ¥99 struck through.
        if (StringUtils.isEmpty(goodsInfo.getSpecialPrice())) {
            goodPrice.setText("¥" + goodsInfo.getPrice());
            goodCrossLinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            goodCrossLinePrice.setVisibility(View.GONE);
        } else {
            goodPrice.setText("¥" + goodsInfo.getSpecialPrice());
            goodCrossLinePrice.setText("¥" + goodsInfo.getPrice());
            goodCrossLinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            goodCrossLinePrice.setVisibility(View.VISIBLE);
        }
        Drawable morgen = context.getResources().getDrawable(R.mipmap.share_code_icon);
        DrawableUtil.convert(morgen);
        // The QR code encodes the same share URL that the link shares send.
        Bitmap bitmap = QrCodeGenerator.createQrCode(goodsInfo.getShareUrl(), 800);
        erCodeImage.setImageBitmap(bitmap);

        goodImage.setImageBitmap(image);
        ViewGroup.LayoutParams layoutParams = goodImage.getLayoutParams();
        // The goods image becomes a square whose side is the first value of
        // ScreenUtil.getScreenSize() divided by 1.5 and truncated, so 1080 gives 720; shareArea
        // gets the same width and is centred horizontally.
        layoutParams.width = (int) (ScreenUtil.getScreenSize()[0] / 1.5);
        layoutParams.height = (int) (ScreenUtil.getScreenSize()[0] / 1.5);
        goodImage.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) shareArea.getLayoutParams();
        lps.width = (int) (ScreenUtil.getScreenSize()[0] / 1.5);
        lps.addRule(RelativeLayout.CENTER_HORIZONTAL);
        shareArea.setLayoutParams(lps);

        // These fields feed onClick; subtitle keeps any earlier value and becomes empty only when
        // it is null.
        shareUrl = goodsInfo.getShareUrl();
        title = goodsInfo.getName();
        thumbUrl = goodsInfo.getThumbUrl();
        subtitle = (subtitle == null ? "" : subtitle);
    }

    public void display() {
        this.show();
    }

    /**
     * The branches are separate ifs, but only one can match a given view; the link branches build
     * a UMWeb titled with the goods name and give it a thumbnail loaded from goods.getImageUrl().
     */
    @Override
    public void onClick(View view) {
        if (view == wechatButton) {
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(goods.getName());
            UMImage thumb = new UMImage(context, goods.getImageUrl());
            web.setThumb(thumb);
            web.setDescription(thumbUrl);
            new ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }
        if (view == qqButton) {
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(goods.getName());
            UMImage thumb = new UMImage(context, goods.getImageUrl());
            web.setThumb(thumb);
            web.setDescription(thumbUrl);
            new ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }
        // Timeline and QZONE share a rendered picture of the card instead of a link, so the shared
        // image matches what is on screen.
        if (view == wechatCircleButton) {
            Bitmap bitmap = captureShareArea();
            UMImage image = new UMImage(context, bitmap);
            new ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        }
        if (view == qzoneButton) {
            Bitmap bitmap = captureShareArea();
            UMImage image = new UMImage(context, bitmap);
            new ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.QZONE)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        }
        if (view == closeButton) {
            dismiss();
        }
    }

    /**
     * Renders shareArea into a new ARGB_8888 bitmap at its current size; Bitmap.createBitmap
     * throws IllegalArgumentException when the view is not yet laid out and its width or height is
     * 0.
     */
    private Bitmap captureShareArea() {
        Bitmap bitmap = Bitmap.createBitmap(shareArea.getWidth(), shareArea.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        shareArea.draw(c);
        return bitmap;
    }
}
