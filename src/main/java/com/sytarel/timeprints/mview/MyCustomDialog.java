/*
 * Builds a dialog with no title from one of three layouts chosen by the type passed in. It gathers
 * the layout's buttons into a list whose order callers rely on: type 1 has one confirm button and
 * scrollable text, type 2 has exit, save and cancel, and type 3 has cancel, confirm and text. The
 * window is then made transparent, given an animation style and sized to a fraction of the screen
 * width that depends on orientation.
 */
package com.sytarel.timeprints.mview;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCustomDialog extends Dialog {
    private Context context;
    private EditText et_name;
    private TextView tv_dialog_content;
    private TextView tv_dialog_content3;
    private float ratio;
    /**
     * Index order is a contract with callers, who fetch buttons by position. For a type other than
     * 1 to 3 the list stays empty.
     */
    private List<Button> list = new ArrayList<>();
    private static final int TYPE1 = 1;
    private static final int TYPE2 = 2;
    private static final int TYPE3 = 3;
    /**
     * Fixed at construction and read only by init to pick the layout.
     */
    private final int type;

    public MyCustomDialog(Context context, int type) {
        super(context);
        this.type = type;
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = null;
        // Must be called before setContentView, or the window feature cannot be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (type) {
            case TYPE1:
                view = inflater.inflate(R.layout.dialog_ycs, null);
                Button btn_ensure_print = view.findViewById(R.id.bt_dialog_sure);
                tv_dialog_content = view.findViewById(R.id.tv_ensure_print_content);
                // Lets text longer than the TextView scroll inside it.
                tv_dialog_content.setMovementMethod(ScrollingMovementMethod.getInstance()); //scrollview support
                list.clear();
                list.add(btn_ensure_print);
                break;
            case TYPE2:
                view = inflater.inflate(R.layout.dialog_ycs1, null);
                Button btn_dialog_exit = view.findViewById(R.id.bt_dialog_exit);
                Button btn_dialog_save = view.findViewById(R.id.bt_dialog_save);
                Button btn_dialog_cancel = view.findViewById(R.id.bt_dialog_cancel);
                list.clear();
                list.add(btn_dialog_exit);
                list.add(btn_dialog_save);
                list.add(btn_dialog_cancel);
                break;
            case TYPE3:
                view = inflater.inflate(R.layout.dialog_ycs3, null);
                tv_dialog_content3 = view.findViewById(R.id.tv_dialog_content);
                Button btn_dialog_cancel3 = view.findViewById(R.id.bt_dialog_cancel);
                Button btn_dialog_sure3 = view.findViewById(R.id.bt_dialog_sure);
                list.clear();
                list.add(btn_dialog_cancel3);
                list.add(btn_dialog_sure3);
                break;

        }
        // An unknown type leaves view null, so no content view is set and the window is still
        // configured.
        if (view != null)
            setContentView(view);
        setWindow();
    }

    private void setWindow() {
        Window dialog_window = getWindow();
        dialog_window.setWindowAnimations(R.style.CustomDialogStyle);
        dialog_window.setBackgroundDrawableResource(android.R.color.transparent);
        resizeDialog();
    }

    //根据横竖屏修改大小
    private void resizeDialog() {
        // Portrait uses 70% of screen width, landscape 45%; for example a 1080 px wide portrait
        // screen gives a width of 756 px. Any other orientation keeps the field's current value,
        // which starts at 0.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ratio = 0.7f;
        } else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ratio = 0.45f;
        }
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = (int) (DisplayUtil.getScreenSize(getContext()).x * ratio);
        getWindow().setAttributes(attributes);
    }

    /**
     * Returns the dialog's own list, not a copy.
     */
    public List<Button> getList() {
        return list;
    }

    /**
     * Set only for type 3; null otherwise.
     */
    public TextView getTv_dialog_content3() {
        return tv_dialog_content3;
    }

    /**
     * Set only for type 1; null otherwise.
     */
    public TextView getTv_dialog_content() {
        return tv_dialog_content;
    }
}
