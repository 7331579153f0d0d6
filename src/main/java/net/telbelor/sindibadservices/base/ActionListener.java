package net.telbelor.sindibadservices.base;

/**
 * Reports results either as text or as a string resource.
 */
public interface ActionListener {

    void onMessage(String message);

    void onMessageRes(int messageRes);

    /**
     * Adds confirm and cancel callbacks for dialogs that need them.
     */
    interface ExtendedActionListener extends ActionListener {

        void onConfirm();

        void onCancel();

    }

}
