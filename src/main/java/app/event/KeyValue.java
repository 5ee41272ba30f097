/*
 * Holds a public string key/value pair, and only the key has a getter.
 */
package app.event;

public class KeyValue {
    public String key;
    public String value;


    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }
}
