/*
 * Holds static text and counter tables shared with the menu and notification code. MenuAction
 * reads menuLabels by group and entry index and farmMessages by group and choice. The two numeric
 * arrays follow the 14 entries of fertilizerNames index for index and start at zero. The two
 * methods build or show a single line of status text through GameApp.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import main.GameApp;

public final class TextData {

	/**
	 * Row 0 is the one MenuAction's group 0 indexes; row 1 holds a single empty entry.
	 */
	public static String[][] farmMessages = {
			{ "cauca", "banca", "veso", "-Sắp hết", "ăn trộm ", "thu hoạch ", "Bạn đã ", " cây!", "gieo ", " hạt " },
			{ "" } };

	/**
	 * Row index is the menu group passed to buildMenu; row 2 is 25 empty labels.
	 */
	public static String[][] menuLabels = {
			{ "Câu cá", "Bán cá", "Mua vé số", "Chat đa năng", "Xem thời gian", "Câu cá/Bán cá", "Menu cá nhân",
					"Cài đặt", "Đăng xuất" },
			{ "Thu hoạch", "Gieo hạt", "Lái buôn", "Cửa hàng", "Sự kiện", "Thông tin", "Đăng xuất", "Thoát" },
			{ "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" } };

	public static String[] fertilizerNames = { "Phân bón trung cấp", "Phân bón siêu cấp", "Phân bón giảm 15 phút",
			"Phân bón giảm 30 phút", "Phân bón giảm 60 phút", "Thức ăn thủy sản", "Thức ăn gia cầm", "Thức ăn gia súc",
			"Thưc ăn cho chó", "Thuốc cúm", "Thuốc tiêu chảy", "Thuốc bổ", "Thuốc diệt cỏ", "Thuốc trừ sâu" };

	/**
	 * Parallel to fertilizerNames: entry i holds the count for name i.
	 */
	public static int[] fertilizerCounts = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	public static int[] fertilizerLevels = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	public static String aboutText = "Bạn đang dùng Avatar Preview 3 (Demo)\nVới các tính năng sau:\n+Auto chăm sóc farm\n+Auto gieo hạt\n+Auto thu hoạch\n+Auto xới đất\n+Auto chăm sóc tất cả vật nuôi\n+Giao dich với lái buôn trong nông trại\n+Menu Cửa hàng\n+Điều chỉnh tăng giảm khoảng cách và tốc độ\nTruy cập wapsite:\nfarmtools.example\nĐể biết thêm chi tiết.";

	/**
	 * Calendar months start at 0, hence the +1. Fields are not zero-padded, so 9:05:03 on 7 March
	 * comes out as 9:5:3 and 7/3.
	 */
	public static String currentTimeText() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		return "Bây giờ là: " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":"
				+ calendar.get(Calendar.SECOND) + "\nNgày: " + calendar.get(Calendar.DAY_OF_MONTH) + "/"
				+ (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);
	}

	/**
	 * Only shows a fixed notice through GameApp.
	 */
	public static void showLogoutMessage() {
		GameApp.getInstance().showText("Bạn đã đăng xuất!");
	}
}
