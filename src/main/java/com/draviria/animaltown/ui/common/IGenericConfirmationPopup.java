/*
 * Callbacks for the confirm and cancel choices of a confirmation popup.
 */
package com.draviria.animaltown.ui.common;

public interface IGenericConfirmationPopup {
    public void onConfirm();
    public void onCancel();
}
