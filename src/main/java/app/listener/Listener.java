/*
 * Adds no members; it only gives BaseListener a type here.
 */
package app.listener;

import base.BaseListener;

public interface Listener extends BaseListener {

}
