/*
 * No-argument callback that ConfirmDialog runs when its button is clicked.
 */
package pvideo2018.xgtv.myOcx.tab_navigatetabbar;

// ConfirmDialog 按钮回调
public interface DialogButton {
    void onClick();
}
