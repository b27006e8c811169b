/*
 * Holds four private int values exposed only through getters; the class itself never assigns them.
 */
package app;

public class IntQuadHolder extends BaseHolder {
    private int first;
    private int third;
    private int second;
    private int fourth;

    public int getFirstValue() {
        return this.first;
    }

    public int getSecondValue() {
        return this.second;
    }

    public int getThirdValue() {
        return this.third;
    }

    public int getFourthValue() {
        return this.fourth;
    }
}
