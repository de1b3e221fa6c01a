/*
 * Holds one key and one value that never change, which DetailKeyValueAdapter shows joined by a
 * space.
 */
package zj.health.patient.model;

public class KeyValueModel {
    public final String key;
    public final String value;

    public KeyValueModel(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
