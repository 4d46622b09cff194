/*
 * Maps integer codes from orders, inspections, reviews and tasks to Chinese display labels, or to
 * a mipmap icon id, with one stateless static switch per kind of code. Unmatched codes fall back
 * to an empty string, or 0 for the icon, except in the satisfaction lookup, which falls back to
 * the code-1 label. The same number means different things across methods, so callers must pick
 * the method that matches where the code came from: 3 is 不合格 as an order status but 发现异常 as an
 * inspection status.
 */
package app.util;

import com.lorsara.kServiceApp.R;

/**
 * 设定各类标签的数字和文本对应关系的类
 */
public class LabelText
    {

    /**
     * 获取类别名称
     */
    public static String getCategoryName(int type)
        {
        // Codes other than 1 to 3 leave this empty string, so the caller shows a blank label
        // instead of failing.
        String typeName = "";
        switch (type)
            {
            case 1:
                typeName = "居家维修";
                break;
            case 2:
                typeName = "公共区域";
                break;
            case 3:
                typeName = "其他";
                break;
            }
        return typeName;
        }

    /**
     * 获取来源名称
     */
    public static String getReportSourceName(int source)
        {
        // Source codes run 1 to 7; any other value returns an empty string.
        String sourceName = "";
        switch (source)
            {
            case 1:
                sourceName = "代客报修";
                break;
            case 2:
                sourceName = "400电话";
                break;
            case 3:
                sourceName = "集团控股400";
                break;
            case 4:
                sourceName = "小区管家";
                break;
            case 5:
                sourceName = "内部员工";
                break;
            case 6:
                sourceName = "外部客户";
                break;
            case 7:
                sourceName = "K生活";
                break;
            }
        return sourceName;
        }

    /**
     * 获取状态对应的iconRes，无对应图标时返回0
     */
    public static int getStatusIconRes(int stCode) throws Exception
        {
        // Only codes 2, 4, 6, 7, 8 and 9 have icons, so callers should test for 0 before setting
        // it as an image resource. Because of the declared throws clause, callers must also catch
        // or rethrow Exception.
        int icon = 0;
        switch (stCode)
            {
            case 4:
                icon = R.mipmap.icon_already_qualified;
                break;
            case 2:
                icon = R.mipmap.icon_already_complete;
                break;
            case 6:
                icon = R.mipmap.icon_already_close;
                break;
            case 7:
                icon = R.mipmap.icon_already_reported;
                break;
            case 8:
                icon = R.mipmap.icon_already_postpone;
                break;
            case 9:
                icon = R.mipmap.icon_already_transfer_of_order;
                break;
            }
        return icon;
        }

    /**
     * Order status labels exist for codes 1, 2, 3, 4, 7 and 10; any other code yields an empty
     * string. Callers must handle the declared Exception.
     */
    public static String getOrderStatusText(int status) throws Exception
        {
        String text = "";
        switch (status)
            {
            case 1:
                text = "已分派";
                break;
            case 7:
                text = "已上报";
                break;
            case 3:
                text = "不合格";
                break;
            case 4:
                text = "合格";
                break;
            case 2:
                text = "已完成";
                break;
            case 10:
                text = "已创建";
                break;
            }
        return text;

        }

    /**
     * Builds one log line from the log type and two names. Types 1 and 7 use both names, type 10
     * uses only transName, and types 2, 3 and 4 use only reportedTo. For example, type 1 with
     * transName A and reportedTo B gives A分派至B. A null name is concatenated as the text null, and
     * other types give an empty string.
     */
    public static String getOrderLogText(int type, String transName, String reportedTo) throws Exception
        {
        String text = "";
        switch (type)
            {
            case 2:
                text = reportedTo + "已完成";
                break;
            case 3:
                text = reportedTo + "任务不合格";
                break;
            case 4:
                text = reportedTo + "任务合格";
                break;
            case 7:
                text = transName + "上报至" + reportedTo;
                break;
            case 10:
                text = transName + "创建工单";
                break;
            case 1:
                text = transName + "分派至" + reportedTo;
                break;
            }
        return text;
        }

    /**
     * Codes 1 to 5 run from most to least satisfied. Any other value, 0 included, falls to the
     * default and shows the same label as code 1.
     */
    public static String getSatisfactionText(int satisfaction)
        {
        String text = "";
        switch (satisfaction)
            {
            case 1:
                text = "非常满意";
                break;
            case 2:
                text = "满意";
                break;
            case 3:
                text = "一般";
                break;
            case 4:
                text = "不满意";
                break;
            case 5:
                text = "非常不满意";
                break;
            default:
                text = "非常满意";
                break;
            }
        return text;
        }

    /**
     * Handles codes 1 to 15 and 21. The labels for 12 to 15 end with a space, which counts in
     * length or equality checks on the returned text.
     */
    public static String getReviewStatusText(int reviewStatus)
        {
        String text = "";
        switch (reviewStatus)
            {
            case 1:
                text = "待办";
                break;
            case 2:
                text = "已完成";
                break;
            case 3:
                text = "需整改";
                break;
            case 4:
                text = "已合格";
                break;
            case 5:
                text = "已过期";
                break;
            case 6:
                text = "已关闭";
                break;
            case 7:
                text = "已上报";
                break;
            case 8:
                text = "延期审批中";
                break;
            case 9:
                text = "已转单";
                break;
            case 10:
                text = "已回访";
                break;

            case 11:
                text = "申请无效投诉";
                break;
            case 12:
                text = "有效投诉 ";
                break;
            case 13:
                text = "无效投诉 ";
                break;
            case 14:
                text = "同意延期 ";
                break;
            case 15:
                text = "拒绝延期 ";
                break;
            case 21:
                text = "过期完成";
                break;
            default:
                break;
            }
        return text;
        }

    /**
     * Shares the review labels for 1 to 7 and 21, but 11 and 12 mean different things here, and 8
     * to 10 return an empty string.
     */
    public static String getTaskStatusText(int taskStatus)
        {
        String text = "";
        switch (taskStatus)
            {
            case 1:
                text = "待办";
                break;
            case 2:
                text = "已完成";
                break;
            case 3:
                text = "需整改";
                break;
            case 4:
                text = "已合格";
                break;
            case 5:
                text = "已过期";
                break;
            case 6:
                text = "已关闭";
                break;
            case 7:
                text = "已上报";
                break;

            case 11:
                text = "已分派";
                break;
            case 12:
                text = "有亮点";
                break;
            case 21:
                text = "过期完成";
                break;
            default:
                break;
            }
        return text;
        }

    /**
     * 获取各种状态显示文字
     *
     * @param status 0-全部，1-待办，2-已完成，3-发现异常，4-验证无误，5-已过期,6-已关闭，7-已上报，11-已分派，12-有亮点，21-过期完成
     */
    public static String getInspectionStatusText(int status)
        {
        // Codes 3 and 4 read as inspection findings here rather than pass or fail, and codes 8 to
        // 10 return an empty string.
        String text = "";
        switch (status)
            {
            case 1:
                text = "待办";
                break;
            case 3:
                text = "发现异常";
                break;
            case 4:
                text = "验证无误";
                break;
            case 2:
                text = "已完成";
                break;
            case 12:
                text = "有亮点";
                break;
            case 5:
                text = "已过期";
                break;
            case 6:
                text = "已关闭";
                break;
            case 7:
                text = "已上报";
                break;
            case 11:
                text = "已分派";
                break;
            case 21:
                text = "过期完成";
                break;
            // Besides getStatusFilterText, this is the only method with a case for 0, so it can
            // also label the all-statuses choice.
            case 0:
                text = "全部";
                break;
            default:
                break;
            }
        return text;
        }

    /**
     * 获取文件类型的各种状态显示文字
     */
    public static String getUploadTypeName(int type)
        {
        // Type 1 marks a task that needs no upload, while 2 and 3 name the media kind; other types
        // return an empty string.
        String typeName = "";
        switch (type)
            {
            case 1:
                typeName = "不需要上传";
                break;
            case 2:
                typeName = "图片";
                break;
            case 3:
                typeName = "视频";
                break;

            }
        return typeName;
        }

    /**
     * 获取状态过滤文字
     */
    public static String getStatusFilterText(int state)
        {
        // 0 stands for all statuses. The other codes mirror the review labels for 1 to 10 and 21,
        // except that 3 reads 不合格 and 8 drops the 中 suffix, and codes 11 to 15 return an empty
        // string.
        String text = "";
        switch (state)
            {
            case 0:
                text = "全部";
                break;
            case 1:
                text = "待办";
                break;
            case 2:
                text = "已完成";
                break;
            case 3:
                text = "不合格";
                break;
            case 4:
                text = "已合格";
                break;
            case 5:
                text = "已过期";
                break;
            case 6:
                text = "已关闭";
                break;
            case 7:
                text = "已上报";
                break;
            case 8:
                text = "延期审批";
                break;
            case 9:
                text = "已转单";
                break;
            case 10:
                text = "已回访";
                break;
            case 21:
                text = "过期完成";
                break;
            default:
                break;
            }
        return text;
        }
    }
