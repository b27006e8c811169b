/*
 * Wraps one int count so that equality and hashing depend only on that int. Two instances holding
 * the same count are therefore interchangeable as map keys.
 */
package o;

public final class TotalKeyCount {
	private final int value;

	public TotalKeyCount(int totalKeyCount) {
		this.value = totalKeyCount;
	}

	public final int intValue() {
		return this.value;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TotalKeyCount)) {
			return false;
		}
		TotalKeyCount totalKeyCount = (TotalKeyCount) obj;
		return this.value == totalKeyCount.value;
	}

	public int hashCode() {
		// Returning the int itself keeps hashCode consistent with equals, because equal counts
		// give equal hashes.
		return value;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("_Total_Key_Count_Int__(value=");
		sb.append(this.value);
		sb.append(')');
		return sb.toString();
	}
}
