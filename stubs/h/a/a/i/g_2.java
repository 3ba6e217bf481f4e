// Stand-in for the date picker library's time-select listener h.a.a.i.g_2 (the picker library is not
// served): called when OK is pressed with the picked date and the view the picker was shown for
// (null after u()).
package h.a.a.i;

import android.view.View;

import java.util.Date;

public interface g_2 {
    void a(Date date, View v);
}
