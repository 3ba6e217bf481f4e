// Stand-in for the option picker library's builder h.a.a.g.a (the picker library is not served): keeps
// the options its callers set; a() builds the picker, com.bigkoo.pickerview.view.a.
package h.a.a.g;

import android.content.Context;

import h.a.a.i.e;

public class a {
    public final Context context;
    public final e listener;
    public int submitColor, cancelColor;
    public boolean outSideCancelable;

    public a(Context context, e listener) {
        this.context = context;
        this.listener = listener;
    }

    public a b(boolean outSideCancelable) {
        this.outSideCancelable = outSideCancelable;
        return this;
    }

    public a d(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public a c(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public com.bigkoo.pickerview.view.a a() {
        return new com.bigkoo.pickerview.view.a(this);
    }
}
