/*
 * Maps task status codes to labels through a static table filled once when the class is
 * initialised. getLabel returns null for any code not in the table.
 */
package app.lookup;

import java.util.HashMap;
import java.util.Map;

public class TaskStatusNames {
	private static Map<Integer, String> labels = new HashMap<Integer, String>();

	public static String getLabel(int taskStatus) {
		return labels.get(taskStatus);
	}

	static {
		labels.put(1, "待办");
		labels.put(2, "已完成");
		labels.put(3, "不合格");
		labels.put(4, "已合格");
		labels.put(5, "已过期");
		labels.put(6, "已关闭");
		labels.put(7, "已上报");
		labels.put(8, "延期审批中");
		labels.put(9, "已转单");
		labels.put(10, "已回访");
		labels.put(11, "申请无效投诉");
		labels.put(12, "有效投诉");
		labels.put(13, "无效投诉");
		labels.put(14, "同意延期");
		labels.put(15, "拒绝延期");
		// The keys run 1 to 15 and then jump to 21, so codes 16 to 20 return null.
		labels.put(21, "过期完成");
	}
}
