package net.telbelor.sindibadservices.base;

/**
 * Reports results either as text or as an integer code.
 */
public interface ActionListener {

    void onMessage(String message);

    void onCode(int code);

    /**
     * Adds confirm and cancel callbacks for dialogs that need them.
     */
    interface ExtendedActionListener extends ActionListener {

        void onConfirm();

        void onCancel();

    }

}
