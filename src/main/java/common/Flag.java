/*
 * Single-method contract whose check() yields a boolean, taking no arguments.
 */
package common;

public interface Flag {

    boolean check();
}
