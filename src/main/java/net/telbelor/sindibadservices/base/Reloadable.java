package net.telbelor.sindibadservices.base;

/**
 * A presenter that its screen releases when it goes away: pending requests are cancelled and the
 * view is let go.
 */
public interface Reloadable {

    void release();

}
