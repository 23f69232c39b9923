/*
 * Click callback that receives the clicked view and the dialog, typed to the dialog subclass.
 */
package cc.cyteria.sdk.dialog;

import android.app.Dialog;
import android.view.View;

public interface OnDialogConfirmClickListener<T extends Dialog> {

    void onDialogConfirmClick(View view, T dialog);
}
