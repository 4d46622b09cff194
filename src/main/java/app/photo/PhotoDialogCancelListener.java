/*
 * A single-method callback that the caller of a photo dialog implements.
 */
package app.photo;

/**
 * Told when the photo source dialog is cancelled without a choice.
 */
public interface PhotoDialogCancelListener {
    void onCancel();
}
