/*
 * Holds one public method with an empty body, so calling it does nothing.
 */
package ru.teltetix.nuhayupnosikillagers;

public class Config {
    public void lolnoconfigfornow() {
    }
}
