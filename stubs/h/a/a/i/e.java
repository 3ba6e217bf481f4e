// Stand-in for the option picker library's options-select listener h.a.a.i.e (the picker library is
// not served): called when OK is pressed with the chosen index (options2 and options3 are always 0:
// the stand-in shows one list) and the view the picker was shown for.
package h.a.a.i;

import android.view.View;

public interface e {
    void a(int options1, int options2, int options3, View v);
}
