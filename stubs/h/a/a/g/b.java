// Stand-in for the date picker library's builder h.a.a.g.b (the picker library is not served): keeps
// the options its callers set; a() builds the picker, com.bigkoo.pickerview.view.b. The stand-in's
// dialog applies the type array, OK/cancel colours, background colour and cancel-on-outside-touch;
// labels, text colours, text size, line spacing and the decor view are taken and dropped: the
// platform DatePicker/TimePicker have no place for them.
package h.a.a.g;

import android.content.Context;
import android.view.ViewGroup;

import h.a.a.i.g_2;

public class b {
    public final Context context;
    public final g_2 listener;
    /** year, month, day, hour, minute, second: which the picker asks for. */
    public boolean[] type;
    public int submitColor, cancelColor, backgroundColor = 0xffffffff;
    public boolean outSideCancelable = true;

    public b(Context context, g_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    public b l(boolean[] type) {
        this.type = type;
        return this;
    }

    public b g(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    public b i(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public b c(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public b b(boolean outSideCancelable) {
        this.outSideCancelable = outSideCancelable;
        return this;
    }

    public b f(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public b h(float lineSpacing) {
        return this;
    }

    public b j(int centerTextColor) {
        return this;
    }

    public b k(int outTextColor) {
        return this;
    }

    public b d(int textSize) {
        return this;
    }

    public b e(ViewGroup decorView) {
        return this;
    }

    public com.bigkoo.pickerview.view.b a() {
        return new com.bigkoo.pickerview.view.b(this);
    }
}
