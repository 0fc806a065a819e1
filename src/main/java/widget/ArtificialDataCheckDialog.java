package widget;

import android.content.Context;

import app.dialog.DeleteDialog;

/**
 * The manual check's result: type 2 (the hard case) or type 1, with two buttons.
 */
public class ArtificialDataCheckDialog extends DeleteDialog {

    public ArtificialDataCheckDialog(Context context, int type) {
        super(context, resultText(type), "咨询客服", "人工恢复");
    }

    public static String resultText(int type) {
        return type == 2 ? "检测结果：数据可能已被覆盖，恢复难度较大，建议联系人工客服处理"
                : "检测结果：数据恢复的可能性较大，可联系人工客服协助恢复";
    }

    public void setType(int type) {
        setContent(resultText(type));
    }

    public interface OnDialogClickListener extends DeleteListener {
    }
}
