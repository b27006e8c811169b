/*
 * Holds an array of EntryGroup entries for EntrySource, null until setInstruments stores one.
 */
package o;

public class InstrumentProvider implements EntrySource {

	protected EntryGroup.Entry[] instruments = null;
	
	public EntryGroup.Entry[] getInstruments() {
		return instruments;
	}
	public void setInstruments(EntryGroup.Entry[] instruments) {
		this.instruments = instruments;
	}
}
