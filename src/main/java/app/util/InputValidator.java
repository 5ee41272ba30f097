/*
 * Holds static character checks on strings and a routine that picks a set of Android InputFilters
 * for an EditText. applyInputFilters builds each filter as a local anonymous class. It then
 * chooses one array first by the field's view id, then by its exact hint text, and otherwise falls
 * back to a default set. Each filter follows the InputFilter contract: returning an empty string
 * drops the whole inserted text, and returning null keeps it. Filters run in array order, so a
 * LengthFilter placed last trims only what the earlier filters let through. setFilters replaces
 * the field's previous filters, including any maxLength set in layout XML.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.talrivan.chain.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {
    /**
     * 判断字符串是否都为英文字母
     */
    public static boolean isLetters(String str) {
        // Scans every character and stops at the first one outside the ASCII ranges 'a'–'z'
        // (97–122) and 'A'–'Z' (65–90), so accented or other non-ASCII letters fail. An empty
        // string returns true, and a null argument throws on length().
        int k = 0;
        while (k < str.length()) {
            char c = str.charAt(k);
            if (!(c >= 97 && c <= 122 || c >= 65 && c <= 90)) {
                return false;
            }
            k++;
        }
        return true;
    }

    /**
     * 判断字符串是否都为数字
     */
    public static boolean isDigits(String str) {
        int k = 0;
        while (k < str.length()) {
            char c = str.charAt(k);
            // Character.isDigit accepts any Unicode decimal digit, so full-width or other-script
            // digits pass, not just '0'–'9'. As with isLetters, an empty string returns true.
            if (!Character.isDigit(c)) {
                return false;
            }
            k++;
        }
        return true;
    }


    /**
     * 判断字符串是否同时包含数字、小写字母和大写字母，三者都有时返回true
     */
    public static boolean hasMixedCharTypes(String str) {
        // 检查是否包含数字、小写字母和大写字母的标志
        boolean hasDigit = false;
        boolean hasLowerCase = false;
        boolean hasUpperCase = false;

        // 遍历字符串中的每个字符
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // The else-if chain puts each character in at most one group. Characters that are
            // neither a digit nor an ASCII letter, such as '_' or Chinese text, set no flag and do
            // not affect the result.
            if (Character.isDigit(c)) {
                hasDigit = true;
            } else if (c >= 'a' && c <= 'z') {
                hasLowerCase = true;
            } else if (c >= 'A' && c <= 'Z') {
                hasUpperCase = true;
            }
        }

        // 检查三种类型的字符是否都包含
        int count = 0;
        if (hasDigit) count++;
        if (hasLowerCase) count++;
        if (hasUpperCase) count++;
        // All three flags are needed, so "abC1" returns true while "abc123" returns false for
        // lacking an uppercase letter. An empty string returns false.
        return count >= 3;
    }

    /**
     * @Description: 根据输入框的id或提示文字设置对应的输入过滤器（限制字符类型与长度）
     */
    public static void applyInputFilters(EditText editText) {
        // Rejects an insertion only when the inserted text equals a single space, as when one
        // space is typed. A pasted string that merely contains spaces, such as "a b", is not equal
        // to it and passes unchanged.
        InputFilter spaceFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };
        // Drops the entire inserted text if any of its characters falls in this class of ASCII and
        // full-width punctuation and currency signs, so pasting "ab!" inserts nothing rather than
        // "ab". Deletions arrive with an empty source, never match, and still go through.
        InputFilter symbolFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speAllChat = "[`~!@#_$%^&*()+=|{}':;',\\[\\].<>/?~！@#¥￥﹉\\％＊＆·＄『』\\\\〔〕〔｛￡＃～｝‖〖〗「」·\\《》\\-–€£•§₩₽¢‰„»«¿¡%……&*（）—+|{}【】‘；：”“\"’。，、？]";
                // The pattern is compiled again on every call, and it tests the whole source
                // rather than only the start-to-end slice.
                Pattern pattern = Pattern.compile(speAllChat);
                String appName = source.toString();
                if (pattern.matcher(appName).find())
                    return "";
                else
                    return null;
            }
        };
        // Same class as symbolFilter except that it lacks both the ASCII and the full-width
        // asterisk, so an asterisk is not blocked where this filter stands in for symbolFilter.
        InputFilter symbolFilterExceptCenter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speAllChat = "[`~!@#_$%^&()+=|{}':;',\\[\\].<>/?~！@#¥￥﹉\\％＆·＄『』\\\\〔〕〔｛￡＃～｝‖〖〗「」·\\《》\\-–€£•§₩₽¢‰„»«¿¡%……&（）—+|{}【】‘；：”“\"’。，、？]";
                Pattern pattern = Pattern.compile(speAllChat);
                String appName = source.toString();
                if (pattern.matcher(appName).find())
                    return "";
                else
                    return null;
            }
        };
        // Leaves out the underscore and the hyphen and dash characters that symbolFilter blocks,
        // so an input such as "user_name-1" passes here. It is paired with chineseFilter for the
        // phone-or-login-name field.
        InputFilter phoneSymbolFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speAllChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#¥￥﹉\\％＊＆·＄『』\\\\〔〕〔｛￡＃～｝‖〖〗「」·\\《》\\€£•§₩₽¢‰„»«¿¡%……&*（）+|{}【】‘；：”“\"’。，、？]";
                Pattern pattern = Pattern.compile(speAllChat);
                String appName = source.toString();
                if (pattern.matcher(appName).find())
                    return "";
                else
                    return null;
            }
        };
        InputFilter chineseFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rejects any insertion containing at least one character in the CJK range
                // U+4E00–U+9FA5, so mixed text like "ab中" is dropped whole.
                String regEx = "[\u4e00-\u9fa5]";
                Pattern pattern = Pattern.compile(regEx);
                Matcher matcher = pattern.matcher(source);
                if (matcher.find())
                    return "";
                else
                    return null;
            }
        };
        // Blocks a narrower set than symbolFilter: characters such as '!', '?', '(', ')', '.',
        // '_', '+' and the ASCII '#' are absent from this class and pass.
        InputFilter nameSymbolFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speAllChat = "[`':;',\\[\\]<>/@￥﹉\\％＊＆＄『』〔〕〔￡＃‖「」\\-–€£§₩₽¢‰„»«¿¡‘；：”“\"。，、]";
                Pattern pattern = Pattern.compile(speAllChat);
                String appName = source.toString();
                if (pattern.matcher(appName).find())
                    return "";
                else
                    return null;
            }
        };
        InputFilter emojiFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The first two ranges are written as surrogate pairs and match the code points
                // U+1F000–U+1F3FF and U+1F400–U+1F7FF. The third range covers U+2600–U+27FF. One
                // match anywhere drops the whole insertion.
                String speAllChat = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
                if (Pattern.compile(speAllChat, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE).matcher(source).find())
                    return "";
                else
                    return null;
            }
        };
        //只能汉字
        InputFilter noChineseCharFilter = new InputFilter() {
            // Does the inverse of chineseFilter: an insertion is kept only if it contains at least
            // one character in U+4E00–U+9FA5, so "中a" passes whole while "abc" is dropped. A
            // deletion has an empty source and gets "", which leaves the deletion in effect.
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speRegex = "[\u4e00-\u9fa5]";  //汉字：[u4e00-u9fa5]
                Pattern pCompile = Pattern.compile(speRegex);
                Matcher matcher = pCompile.matcher(source);
                if (!matcher.find())
                    return "";
                else
                    return null;
            }
        };
        //已输入内容达到30字节后不再允许输入
        InputFilter expressNameCharFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Measures the text already in the field before this edit, using getBytes() in the
                // platform default charset, which is UTF-8 on Android and takes three bytes per
                // Chinese character. Ten such characters reach 30 bytes and block further typing.
                // Because the check runs before the edit, a paste made at 29 bytes is accepted in
                // full.
                if (editText.getText().toString().getBytes().length >= 30) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        InputFilter numberFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Only the inserted range start..end is checked, and one non-digit rejects all of
                // it, so pasting "12a" inserts nothing. A deletion gives an empty range, skips the
                // loop and is kept.
                for (int i = start; i < end; i++) {
                    if (!Character.isDigit(source.charAt(i))) { // 判断是否为数字
                        return ""; // 不是数字，返回空字符串表示替换掉该字符
                    }
                }
                return null; // 返回 null 表示不做任何处理
            }
        };
        // View ids are checked before any hint, so these three fields get digit-only filters
        // whatever their hint says. The two price fields also carry symbolFilter, which blocks no
        // digits.
        if (editText.getId() == R.id.num_edit) {
            editText.setFilters(new InputFilter[]{numberFilter, new InputFilter.LengthFilter(9)});
        } else if (editText.getId() == R.id.num_edit_price) {
            editText.setFilters(new InputFilter[]{numberFilter, symbolFilter, new InputFilter.LengthFilter(9)});
        } else if (editText.getId() == R.id.year_edit_price) {
            editText.setFilters(new InputFilter[]{numberFilter, symbolFilter, new InputFilter.LengthFilter(9)});
        } else if (editText.getHint() == null) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter, symbolFilter, emojiFilter
            });
        } else if (editText.getHint().equals("请输入手机号") || editText.getHint().equals("请输入新手机号")) {
            // With numberFilter first, only all-digit insertions reach the other filters.
            // LengthFilter(11) then trims a paste to the room left: with 9 digits present, pasting
            // "1234" keeps "12".
            editText.setFilters(new InputFilter[]{numberFilter, spaceFilter, symbolFilter, emojiFilter, new InputFilter.LengthFilter(11)
            });
        } else if (editText.getHint().equals("请输入产业链名称、产业节点等")) {
            // Only the length is limited here, so spaces, symbols and emoji are all accepted up to
            // 20 characters.
            editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(20)
            });
        } else if (editText.getHint().equals("请输入银行账号")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter, new InputFilter.LengthFilter(30)
            });
        } else if (editText.getHint().equals("请输入具体开户银行名称")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter, new InputFilter.LengthFilter(50)
            });
        } else if (editText.getHint().equals("请输入电话号码")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter, new InputFilter.LengthFilter(15)
            });
        } else if (editText.getHint().equals("请输入注册地址")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter, new InputFilter.LengthFilter(50)
            });
        } else if (editText.getHint().equals("请输入纳税人识别号")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter, new InputFilter.LengthFilter(50)
            });
        } else if (editText.getHint().equals("搜索昵称，姓名，职位，单位")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter, emojiFilter, new InputFilter.LengthFilter(50)
            });
        } else if (editText.getHint().equals("搜索昵称、姓名、单位")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter, emojiFilter, new InputFilter.LengthFilter(50)
            });
        } else if (editText.getHint().equals("请输入发票抬头")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter, emojiFilter, new InputFilter.LengthFilter(50)
            });
        } else if (editText.getHint().equals("请输入企业名称、法人等")) {
            editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(20)
            });
        } else if (editText.getHint().equals("请输入企业名称")) {
            editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(100)
            });
        } else if (editText.getHint().equals("请输入地方政府名称")) {
            editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(100)
            });
        } else if (editText.getHint().equals("请输入分组名称")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter, emojiFilter, new InputFilter.LengthFilter(10)
            });
        } else if (editText.getHint().equals("请输入登录账号")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter, symbolFilter, emojiFilter, new InputFilter.LengthFilter(30)
            });
        } else if (editText.getHint().equals("请输入公司经营地址")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter, emojiFilter, new InputFilter.LengthFilter(100)
            });
        } else if (editText.getHint().equals("请输入6-12位字符(包含字母和数字)")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter, symbolFilter, emojiFilter, new InputFilter.LengthFilter(12)
            });
        } else if (editText.getHint().equals("请输入8-12位字符(支持字母和数字)") ||
                editText.getHint().equals("请输入原密码") ||
                editText.getHint().equals("请输入新密码(8-12位字符,支持字母或数字)") ||
                editText.getHint().equals("请输入6-12位字符(支持字母和数字)") ||
                editText.getHint().equals("请输入8-12位字符(支持字母和数字)") ||
                editText.getHint().equals("请再次输入密码")) {
            // These password hints get letters and digits up to 12 characters. The 6- or
            // 8-character minimums named in the hint text are not applied by any filter.
            editText.setFilters(new InputFilter[]{
                    spaceFilter, symbolFilter, emojiFilter, new InputFilter.LengthFilter(12)
            });
        } else if (editText.getHint().equals("请输入验证码")) {
            // Unlike the SMS code field below, this field also accepts digits only, and it is
            // capped at 6 characters.
            editText.setFilters(new InputFilter[]{
                    numberFilter,
                    spaceFilter, symbolFilter, emojiFilter, new InputFilter.LengthFilter(6)
            });
        } else if (editText.getHint().equals("请输入短信验证码")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter, symbolFilter, emojiFilter, new InputFilter.LengthFilter(8)
            });
        } else if (editText.getHint().equals("请输入内容")) {
            editText.setFilters(new InputFilter[]{
                    symbolFilter, emojiFilter, new InputFilter.LengthFilter(18)
            });
        } else if (editText.getHint().equals("8-12位字符(支持字母和数字)") ||
                editText.getHint().equals("请再次输入密码")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter, symbolFilter, emojiFilter, new InputFilter.LengthFilter(12)
            });
        } else if (editText.getHint().equals("请输入密码")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter, emojiFilter, new InputFilter.LengthFilter(18)
            });

        }  else if (editText.getHint().equals("请输入手机号/登录名")) {
            // Login names here may include underscores and hyphens, which phoneSymbolFilter
            // passes, but no Chinese characters, spaces or emoji, up to 40 characters.
            editText.setFilters(new InputFilter[]{
                    chineseFilter, phoneSymbolFilter, spaceFilter, emojiFilter, new InputFilter.LengthFilter(40)
            });
        } else if (editText.getHint().equals("请输入新密码")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter, emojiFilter,
                    new InputFilter.LengthFilter(18)
            });
        } else if (editText.getHint().equals("请输入新密码(8-30位数字、字母和字符组合)") ||
                editText.getHint().equals("请再次输入新密码")) {
            // This password field has no symbol filter, so punctuation can be part of a password
            // up to 30 characters; only Chinese characters, spaces and emoji are dropped.
            editText.setFilters(new InputFilter[]{
                    chineseFilter, spaceFilter, emojiFilter, new InputFilter.LengthFilter(30)
            });
        } else if (editText.getHint().equals("请输入名字")) {
            editText.setFilters(new InputFilter[]{
                    nameSymbolFilter, emojiFilter, new InputFilter.LengthFilter(100)
            });
        } else if (editText.getHint().equals("请输入您的姓名")) {
            editText.setFilters(new InputFilter[]{
                    emojiFilter, new InputFilter.LengthFilter(100)
            });
        } else if (editText.getHint().equals("请输入单位名称")) {
            editText.setFilters(new InputFilter[]{
                    emojiFilter, new InputFilter.LengthFilter(50)
            });
        } else if (editText.getHint().equals("请输入群名称")) {
            editText.setFilters(new InputFilter[]{
                    nameSymbolFilter, emojiFilter, new InputFilter.LengthFilter(10)
            });
        } else if (editText.getHint().equals("请输入所属部门")) {
            editText.setFilters(new InputFilter[]{
                    emojiFilter, new InputFilter.LengthFilter(100)
            });
        } else if (editText.getHint().equals("在这里输入在本群的昵称")) {
            editText.setFilters(new InputFilter[]{
                    emojiFilter, new InputFilter.LengthFilter(100)
            });
        } else if (editText.getHint().equals("请输入手机号码")) {
            // This phone field uses nameSymbolFilter rather than numberFilter, so letters and
            // punctuation such as '+' or '(' can still be entered within the 11-character limit.
            editText.setFilters(new InputFilter[]{
                    nameSymbolFilter, emojiFilter, new InputFilter.LengthFilter(11)
            });
        } else if (editText.getHint().equals("请输入职位名称")) {
            editText.setFilters(new InputFilter[]{
                    emojiFilter, new InputFilter.LengthFilter(100)
            });
        } else if (editText.getHint().equals("请输入邮箱")) {
            editText.setFilters(new InputFilter[]{
                    emojiFilter, new InputFilter.LengthFilter(100)
            });
        } else if (editText.getHint().equals("请输入职业")) {
            editText.setFilters(new InputFilter[]{
                    nameSymbolFilter, emojiFilter, new InputFilter.LengthFilter(50)
            });
        } else if (editText.getHint().equals("请输入地址")) {
            editText.setFilters(new InputFilter[]{
                    emojiFilter,
                    new InputFilter.LengthFilter(100)
            });
        } else if (editText.getHint().equals("请输入密码")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter, emojiFilter,
                    new InputFilter.LengthFilter(18)
            });
        } else if (editText.getHint().equals("请输入要认证的企业")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter,
                    emojiFilter,
                    new InputFilter.LengthFilter(100)
            });
        } else if (editText.getHint().equals("在这里输入备注名")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter,
                    emojiFilter,
                    new InputFilter.LengthFilter(32)
            });
        } else if (editText.getHint().equals("请输入统一社会信用代码")) {
            editText.setFilters(new InputFilter[]{
                    chineseFilter,
                    spaceFilter, symbolFilter, emojiFilter,
                    new InputFilter.LengthFilter(18)
            });
        } else if (editText.getHint().equals("填写实际经营地址可获得更优质的服务")) {
            editText.setFilters(new InputFilter[]{
                    emojiFilter,
                    new InputFilter.LengthFilter(150)
            });
        } else if (editText.getHint().equals("请输入认证企业的法人姓名")) {
            editText.setFilters(new InputFilter[]{
                    emojiFilter, new InputFilter.LengthFilter(25)
            });
        } else if (editText.getHint().equals("请输入姓名")) {
            // No LengthFilter is set for this name field, so the filters place no bound on its
            // length.
            editText.setFilters(new InputFilter[]{
                    spaceFilter, symbolFilter, emojiFilter
            });
        } else if (editText.getHint().equals("请输入身份证号")) {
            // Pairing symbolFilterExceptCenter with nameSymbolFilter still blocks the full-width
            // asterisk, which nameSymbolFilter contains, but lets the ASCII '*' through. Letters
            // such as 'X' also pass, while chineseFilter keeps out CJK characters, all within 18
            // characters.
            editText.setFilters(new InputFilter[]{
                    spaceFilter, symbolFilterExceptCenter, nameSymbolFilter, emojiFilter, chineseFilter,
                    new InputFilter.LengthFilter(18)
            });
        } else if (editText.getHint().equals("欢迎反馈，我们将为您不断改进")) {
            editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(200)
            });
        } else if (editText.getHint().equals("请输入昵称")) {
            editText.setFilters(new InputFilter[]{
                    emojiFilter,
                    new InputFilter.LengthFilter(30)
            });
        } else if (editText.getHint().equals("在这里输入群聊名称")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter,
                    new InputFilter.LengthFilter(10)
            });
        } else if (editText.getHint().equals("在这里输入群公告")) {
            editText.setFilters(new InputFilter[]{
                    spaceFilter,
                    new InputFilter.LengthFilter(100)
            });
        } else if (editText.getHint().equals("请输入您的真实姓名")) {
            editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(25)
            });
        } else if (editText.getHint().equals("搜索人名")) {
            editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(50)
            });
        } else if (editText.getHint().equals("通过手机号/昵称/姓名/职位/政府名称/企业名称搜索添加")) {
            editText.setFilters(new InputFilter[]{
                    emojiFilter,
                    new InputFilter.LengthFilter(50)
            });
        } else if (editText.getHint().equals("通过手机号、姓名、政府/企业名称等添加")) {
            editText.setFilters(new InputFilter[]{
                    emojiFilter,
                    new InputFilter.LengthFilter(50)
            });
        } else if (editText.getHint().equals("输入姓名或公司名")) {
            editText.setFilters(new InputFilter[]{
                    emojiFilter,
                    new InputFilter.LengthFilter(50)
            });
        } else if (editText.getHint().equals("有什么想和您朋友说的…")) {
            editText.setFilters(new InputFilter[]{
                    emojiFilter,
                    new InputFilter.LengthFilter(200)
            });
        } else if (editText.getHint().equals("搜索")) {
            editText.setFilters(new InputFilter[]{
                    emojiFilter,
                    new InputFilter.LengthFilter(50)
            });
        }else {
            // Any hint not listed above gets the same set as a null hint: no spaces, symbols or
            // emoji, and no length limit.
            editText.setFilters(new InputFilter[]{
                    spaceFilter, symbolFilter, emojiFilter
            });
        }
    }
}
