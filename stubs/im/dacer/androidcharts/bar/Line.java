// Stand-in for chartDirect (im.dacer.androidcharts.bar): one horizontal line, its value and label.
package im.dacer.androidcharts.bar;

public class Line {
    final int value;
    final String label;

    public Line(int value, String label) {
        this.value = value;
        this.label = label;
    }
}
