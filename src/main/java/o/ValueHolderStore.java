/*
 * Keeps the latest user info in memory and writes each new value through the DataWriter. Reads
 * return the in-memory value without reading anything back.
 */
package o;

public final class ValueHolderStore implements UserInfoStore {

  private final DataWriter<ValueHolder> dataWriter;
  private ValueHolder value;

  public ValueHolderStore(DataWriter<ValueHolder> dataWriter) {
    this.dataWriter = dataWriter;
    // The starting value is an empty holder that is not written until the first setUserInfo call.
    this.value = new ValueHolder() {};
  }

  private void setValue(ValueHolder value) {
    this.value = value;
    this.dataWriter.write(value);
  }

  @Override
  public void setUserInfo(ValueHolder userInfo) {
    this.setValue(userInfo);
  }

  @Override
  public ValueHolder getUserInfo() {
    return this.value;
  }

}
