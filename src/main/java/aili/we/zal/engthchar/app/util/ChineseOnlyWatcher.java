/*
 * Strips, after every edit, every character outside the basic CJK ideograph range from the watched
 * EditText and trims the result. afterTextChanged rewrites the Editable in place while the watcher
 * is briefly detached.
 */
package aili.we.zal.engthchar.app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class ChineseOnlyWatcher implements TextWatcher {

    /**
     * The negated class matches any single character outside U+4E00 to U+9FA5, so "ab中文 1" is
     * reduced to "中文".
     */
    private String defaultRegex = "[^\u4E00-\u9FA5]";

    private EditText editText = null;

    private String filterRegex = null;

    public ChineseOnlyWatcher(EditText editText ) {
        this.editText = editText;
        this.filterRegex = defaultRegex;
    }

    /**
     * Replace All, 去除正则表达式匹配的内容
     *
     * @param pattern the regex of the characters to remove
     * @param str the original characters
     *
     * @return characters after removed.
     */
    private String removeMatches(String pattern, String str) {
        return str.replaceAll(pattern, "");
    }

    /**
     * 文本变化前
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * 文本变化中
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * 文本变化后
     */
    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        str = removeMatches(this.filterRegex, str);
        // Detaching the watcher before replace() keeps the watcher's own edit from triggering
        // afterTextChanged again and recursing.
        editText.removeTextChangedListener(this);
        s.replace(0, s.length(), str.trim()); //trim,去前后空格
        editText.addTextChangedListener(this);
    }

}
