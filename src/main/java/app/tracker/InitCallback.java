/*
 * Single-method callback interface; onInit takes no arguments and returns nothing.
 */
package app.tracker;

public interface InitCallback {

    void onInit();
}
