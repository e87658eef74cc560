/*
 * A map entry that can be sorted by key and that tells its owner when its value changes. setValue
 * calls owner.notifyChanged() before it swaps in the new value. equals and hashCode follow the
 * Map.Entry rules over both key and value, but compareTo looks only at the key, so two entries can
 * compare as 0 and still be unequal.
 */
package unnamed;

import java.util.Map;

public final class ComparableEntry implements Map.Entry, Comparable {
	public final EntryOwner owner;
	public final Comparable key;
	public Object value;

	public ComparableEntry(EntryOwner owner, Comparable key, Object value) {
		this.owner = owner;
		this.key = key;
		this.value = value;
	}

	@Override
	public final int compareTo(Object o) {
		ComparableEntry entry = (ComparableEntry)o;
		return this.key.compareTo(entry.key);
	}

	@Override
	public final boolean equals(Object o) {
		if(o != this) {
			if(o instanceof Map.Entry) {
				Map.Entry entry = (Map.Entry)o;
				Object key = entry.getKey();
				Comparable ownKey = this.key;
				if(ownKey == null ? key == null : ownKey.equals(key)) {
					Object ownValue = this.value;
					Object value = entry.getValue();
					if(ownValue == null ? value == null : ownValue.equals(value)) {
						return true;
					}
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final Object getKey() {
		return this.key;
	}

	@Override
	public final Object getValue() {
		return this.value;
	}

	@Override
	public final int hashCode() {
		Comparable ownKey = this.key;
		int i = ownKey == null ? 0 : ownKey.hashCode();
		Object ownValue = this.value;
		return i ^ (ownValue != null ? ownValue.hashCode() : 0);
	}

	@Override
	public final Object setValue(Object value) {
		// The owner is notified while the old value is still stored, so at that moment the owner
		// sees the entry unchanged; a null owner throws before anything is assigned.
		EntryOwner entryOwner = this.owner;
		entryOwner.notifyChanged();
		Object oldValue = this.value;
		this.value = value;
		return oldValue;
	}

	@Override
	public final String toString() {
		return this.key + "=" + this.value;
	}
}
