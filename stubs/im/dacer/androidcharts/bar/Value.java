// Stand-in for chartDirect (im.dacer.androidcharts.bar): one bar, its value and label.
package im.dacer.androidcharts.bar;

public class Value {
    final int value;
    final String label;

    public Value(int value, String label) {
        this.value = value;
        this.label = label;
    }
}
