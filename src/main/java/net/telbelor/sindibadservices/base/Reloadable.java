package net.telbelor.sindibadservices.base;

/**
 * Callback with no arguments; implementers choose what reloading means for them.
 */
public interface Reloadable {

    void reload();

}
