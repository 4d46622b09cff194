/*
 * Turns numeric codes and flags into display text through fixed switch tables. Unlike the
 * map-based lookup classes, each method here starts from an empty string, so an unknown code
 * yields "" rather than null. The methods share no state and can be called in any order.
 */
package app.lookup;

public class LabelFormatter {
    /**
     * Covers codes 1 to 8; any other value, including 0 or a negative number, falls through the
     * switch and returns "".
     */
    public static String getUserTypeName(int type) {
        String name = "";
        switch (type) {
            case 1:
                name = "普通用户";
                break;
            case 2:
                name = "优质用户";
                break;
            case 3:
                name = "公司高管";
                break;
            case 4:
                name = "业委会成员";
                break;
            case 5:
                name = "政府机关要员";
                break;
            case 6:
                name = "物业欠缴业户";
                break;
            case 7:
                name = "违建业户";
                break;
            case 8:
                name = "其他";
                break;
        }
        return name;
    }

    /**
     * Codes 5 and 7 produce the same label, and so do 6 and 8, so the text alone cannot tell those
     * states apart. Codes outside 1 to 9 return "".
     */
    public static String getAuditStateName(int state) {
        String name = "";
        switch (state) {
            case 1:
                name = "已发起";
                break;
            case 2:
                name = "待审批";
                break;
            case 3:
                name = "待处理";
                break;
            case 4:
                name = "审批中";
                break;
            case 5:
                name = "同意";
                break;
            case 6:
                name = "不同意";
                break;
            case 7:
                name = "同意";
                break;
            case 8:
                name = "不同意";
                break;
            case 9:
                name = "无效";
                break;
        }
        return name;
    }

    public static String getYesNo(boolean bool) {
        return bool ? "是" : "否";
    }

    /**
     * The two names are concatenated before the switch, so a null argument becomes the text
     * "null". For example, "A" and "B" with type 1 give "AB" followed by the type-1 suffix. Types
     * outside 1 to 6 return "", not the bare name.
     */
    public static String buildOperationText(int operatetype, String optname, String actionName) {
        String res = "";
        String name = optname + actionName;
        switch (operatetype) {
            case 1:
                res = name + "审批同意";
                break;
            case 2:
                res = name + "审批不同意";
                break;
            case 3:
                res = name + "申请屏蔽";
                break;
            case 4:
                res = name + "申请延期";
                break;
            case 5:
                res = name + "提起申诉";
                break;
            case 6:
                res = name + "再次申诉";
                break;
        }
        return res;
    }
}
