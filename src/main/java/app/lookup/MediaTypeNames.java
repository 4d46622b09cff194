/*
 * Maps media type codes 1 to 3 to labels; getLabel returns null for unmapped codes.
 */
package app.lookup;

import java.util.HashMap;
import java.util.Map;

public class MediaTypeNames {
	private static Map<Integer, String> labels = new HashMap<Integer, String>();

	public static String getLabel(int mediaType) {
		return labels.get(mediaType);
	}

	static {
		labels.put(1, "无");
		labels.put(2, "图片");
		labels.put(3, "视频");
	}
}
