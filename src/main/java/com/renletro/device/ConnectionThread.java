/*
 * Bridges page script calls to a built-in POS thermal printer, turning JSON print jobs and bitmaps
 * into the printer's cache and reporting the outcome through a replaceable callback. The
 * constructor opens printer 0 and registers a receiver that reopens it when the printer service
 * reconnects. A print job runs on its own thread: parse the "spos" array into the shared
 * PrintBatch, clear the printer cache, compose each item with PrintModel, add the bottom feed,
 * then print. The event listener then reports finish or error once per job, guarded by
 * pendingCount, and restores key-stroke stepping.
 */
package com.renletro.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;

import java.io.File;
import java.io.IOException;

import options.PrintOptions;

import printing.PrintBatch;
import printing.PrintItem;

import com.tormerix.services.ServiceManager;
import com.pos.sdk.printer.PosPrintStateInfo;
import com.pos.sdk.printer.PosPrinter;
import com.pos.sdk.printer.PosPrinterInfo;

import bridge.BaseBridge;

import i18n.Messages;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import transaction.PosConstants;

import crypto.BmpWriter;
import crypto.FileUtils;
import crypto.TerminalConfig;

public class ConnectionThread extends BaseBridge {

	// 默认回调不做任何处理
	public PrintCallback callback = new PrintCallback() {
	    public void onFinish() {
	    }

	    public void onError(int i, String s) {
	    }

	    public void onStart() {
	    }
	};

	public static String bmpFilePath; // bmp图片存放路径
	public static String jpgFilePath; // jpg图片转存的bmp路径
	/**
	 * Upper bound on image width in getFixedBitmap; wider images are scaled down to this many
	 * pixels.
	 */
	public static int maxBitmapWidth = 384;

	static {
		bmpFilePath = PosConstants.SIGN_DIR + "sign" + "/sign" + "/bmp.bmp";
		jpgFilePath = PosConstants.SIGN_DIR + "sign" + "/sign" + "/jpg.bmp";
	}


	public JSONObject jsonData = null;
	public String feedBuffer = "";

	/**
	 * Position of the next unused entry in the bitmaps array, shared across all image items of one
	 * job and reset to 0 after each batch.
	 */
	public int bitmapIndex = 0; // 所有Bitmap数组索引
	/**
	 * Extra newlines print() adds after its fixed three; printNoFeed ignores it.
	 */
	public int bottomFeedLines = 0;
	public PosPrinter printer = null; // 打印机对象
	/**
	 * Set to 1 at the start of each job and decremented when the listener reports a result, so
	 * callback gets at most one finish or error per job.
	 */
	public int pendingCount = 1;
	public int printerCount = 0;

	/**
	 * Only printer 0 is opened; with no printer found the printer field stays null, so every
	 * method that uses it requires a printer to be present.
	 */
	public ConnectionThread(Context ctx) {
		this.androidContext = ctx;
		if (this.printer == null) {
			this.printerCount = PosPrinter.getNumberOfPrinters();
			if (this.printerCount > 0) {
				Logger.info(getClass(), "打印机数量为:" + this.printerCount);
				PosPrinterInfo pinfo = new PosPrinterInfo();
				PosPrinter.getPrinterInfo(0, pinfo);
				if (pinfo.mPixelX != 1048575) {
					Logger.info(getClass(), "获取打印机X轴像素点长度为" + pinfo.mPixelX);
				}
				this.printer = PosPrinter.open(0);
			} else {
				Logger.warn(getClass(), "无打印机！请检查设备！");
			}
		}
		//注册意外情况下打印机服务重启的监听
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.pos.action.RECONNECT_POS_SERVICE");
		// reconnectReceiver is a field initializer, which runs before this constructor body, so it
		// is already built when registered here.
		ctx.registerReceiver(reconnectReceiver, filter);

	}

	/**
	 * Reopens the printer when the service restarts, replacing the printer field that every other
	 * method reads.
	 */
	public BroadcastReceiver reconnectReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			Logger.warn(getClass(), "底层service出现异常，重新初始化打印机实例");
			int printerCount1 = PosPrinter.getNumberOfPrinters();
			if(printerCount1 > 0){
				PosPrinterInfo pinfo = new PosPrinterInfo();
				PosPrinter.getPrinterInfo(0, pinfo);
				if (pinfo.mPixelX != 1048575) {
					Logger.info(getClass(), "获取打印机X轴像素点长度为" + pinfo.mPixelX);
				}
				printer = PosPrinter.open();
			}
		}
	};

	/**
	 * Adds one PrintItem to the printer cache without printing it; image items take bitmaps in
	 * order via bitmapIndex, so items must be composed in batch order.
	 */
	@JavascriptInterface
	public void PrintModel(PrintItem printItem, Bitmap[] bitmaps) {
		// Parameters are read once and changed per item; they take effect only when a branch calls
		// setParameters before adding its content.
		PosPrinter.Parameters params = this.printer.getParameters();
		PosPrintStateInfo printstate = new PosPrintStateInfo();

		switch (printItem.getType()) {
			case 1: // 文本
				Logger.info(getClass(), "-------增加文本打印数据------");
				Logger.info(getClass(), "-------设置字体大小:" + printItem.getSize());
				params.setFontSize(printItem.getSize());
				Logger.info(getClass(), "-------增加文本打印数据1------");
				Logger.info(getClass(), "加粗 = " + printItem.isBold());
				Logger.info(getClass(), "斜体 = " + printItem.isItalic());
				// Font effect code: bold and italic give 3, bold only 1, italic only 2, neither 0.
				if (printItem.isBold() && printItem.isItalic()) {
					Logger.info(getClass(), "加粗斜体 ");
					params.setFontEffet(3);
				} else if (printItem.isBold() && !printItem.isItalic()) {
					Logger.info(getClass(), "加粗");
					params.setFontEffet(1);
				} else if (!printItem.isBold() && printItem.isItalic()) {
					Logger.info(getClass(), "斜体");
					params.setFontEffet(2);
				} else {
					Logger.info(getClass(), "正常");
					params.setFontEffet(0);
				}
				// Align codes 5, 6 and 7 map to printer align 0, 1 and 2; any other code prints
				// text left aligned.
				switch (printItem.getAlign()) {
					case 5: // 左对齐
						params.setPrintAlign(0);
						this.printer.setParameters(params);
						this.printer.addTextToCurCache(printItem.getContent());
						Logger.info(getClass(), "left");
						break;
					case 6: // 居中
						params.setPrintAlign(1);
						this.printer.setParameters(params);
						this.printer.addTextToCurCache(printItem.getContent());
						Logger.info(getClass(), "center");
						break;
					case 7: // 右对齐
						params.setPrintAlign(2);
						this.printer.setParameters(params);
						this.printer.addTextToCurCache(printItem.getContent());
						Logger.info(getClass(), "right");
						break;
					default:
						params.setPrintAlign(0);
						this.printer.setParameters(params);
						this.printer.addTextToCurCache(printItem.getContent());
						Logger.info(getClass(), "left");
						break;
				}
				break;
			case 2: // JPG图片
				Logger.info(getClass(), "-------增加JPG图片数据------");
				// An image item with no bitmap left, or a null entry, adds nothing and does not
				// advance the index.
				if (this.bitmapIndex < bitmaps.length) {
					Bitmap simpleBitmap = bitmaps[this.bitmapIndex];
					if (simpleBitmap != null) {
						// Incremented before the file name is built, so the first image of a job
						// is written as jpg1.bmp, the second as jpg2.bmp.
						this.bitmapIndex++;
						// Scaling first makes the width a multiple of 8 no larger than
						// maxBitmapWidth, so the check below normally passes.
						simpleBitmap = getFixedBitmap(simpleBitmap);
						int mWidth = simpleBitmap.getWidth();
						BmpWriter bmpWriter = new BmpWriter();
						bmpWriter.saveMonochromeBitmap(simpleBitmap, "jpg" + this.bitmapIndex + ".bmp");
						jpgFilePath =
								PosConstants.SIGN_DIR + "jpg" + this.bitmapIndex + ".bmp";
						Logger.info(getClass(), "路径:" + jpgFilePath + " 宽度为:" + mWidth);
						// Images are added only when the width is a multiple of 8 and the align
						// code is 5, 6 or 7; other cases leave the cache unchanged.
						if (mWidth % 8 == 0) {
							switch (printItem.getAlign()) {
								case 5: // 左对齐
									params.setPrintAlign(0);
									this.printer.setParameters(params);
									this.printer.addBmpToCurCache(jpgFilePath);
									break;
								case 6: // 居中
									params.setPrintAlign(1);
									this.printer.setParameters(params);
									this.printer.addBmpToCurCache(jpgFilePath);
									break;
								case 7: // 右对齐
									params.setPrintAlign(2);
									this.printer.setParameters(params);
									this.printer.addBmpToCurCache(jpgFilePath);
									break;
								default:
									break;
							}
						}
					}
				}
				break;
			case 3: // 一维码图片
				Logger.info(getClass(), "-------增加一维码图片数据------");
				Logger.info(getClass(), "路径:" + printItem.getContent() + " 宽度为:" + printItem.getSize());
				// For code images the content is a bitmap file path and the size is its width,
				// checked for a multiple of 8 as with JPG images.
				if (printItem.getSize() % 8 == 0) {
					switch (printItem.getAlign()) {
						case 5: // 左对齐
							params.setPrintAlign(0);
							this.printer.setParameters(params);
							this.printer.addBmpToCurCache(printItem.getContent());
							break;
						case 6: // 居中
							params.setPrintAlign(1);
							this.printer.setParameters(params);
							this.printer.addBmpToCurCache(printItem.getContent());
							break;
						case 7: // 右对齐
							params.setPrintAlign(2);
							this.printer.setParameters(params);
							this.printer.addBmpToCurCache(printItem.getContent());
							break;
						default:
							break;
					}
				}
				break;
			case 4: // 二维码图片
				Logger.info(getClass(), "-------增加二维码图片数据------");
				Logger.info(getClass(), "路径:" + printItem.getContent() + " 宽度为:" + printItem.getSize());
				if (printItem.getSize() % 8 == 0) {
					switch (printItem.getAlign()) {
						case 5: // 左对齐
							params.setPrintAlign(0);
							this.printer.setParameters(params);
							this.printer.addBmpToCurCache(printItem.getContent());
							break;
						case 6: // 居中
							params.setPrintAlign(1);
							this.printer.setParameters(params);
							this.printer.addBmpToCurCache(printItem.getContent());
							break;
						case 7: // 右对齐
							params.setPrintAlign(2);
							this.printer.setParameters(params);
							this.printer.addBmpToCurCache(printItem.getContent());
							break;
						default:
							break;
					}
				}
				break;
		}
		Logger.info(getClass(), "添加数据成功");
	}

	/**
	 * Returns at once; parsing, composing and printing happen on a new thread, and the result
	 * arrives through callback.
	 */
	@JavascriptInterface
	public void print(String printjson, Bitmap[] bitmaps, PrintOptions callbackOptions)
			throws Exception {
		final Bitmap[] as = bitmaps;
		final String jsonString = printjson;

		new Thread(new Runnable() {

			public void run() {
				//保存打印数据
				TerminalConfig.getInstance().callback.cachedText = jsonString;
				ServiceManager.getInstence().verifyPrint(TerminalConfig.getInstance().callback.getVerifyCode());
				// Re-arms the listener so the coming job reports exactly one result.
				pendingCount = 1; // 只允许回来一次
				// Turns key-stroke stepping off while printing; the listener or the JSON error
				// path turns it back on.
				setPrintStepByKeyStroke(false);
				try {
					jsonData = new JSONObject(jsonString);
					Logger.info(getClass(), "-------获取打印单元数据------");
					// A missing "spos" key or malformed JSON throws JSONException, which skips
					// printing and restores key-stroke stepping.
					JSONArray spos = jsonData.getJSONArray("spos");
					int i;
					for (i = 0; i < spos.length(); i++) {
						Logger.info(getClass(), "获取第" + (i + 1) + "JSON数据");
						PrintItem printItem = new PrintItem((JSONObject) spos.opt(i));
						PrintBatch.add(printItem);
					}
					Logger.info(getClass(), "-------开始打印数据------");
					// Clears leftovers from earlier addText or addBitMap calls and attaches the
					// listener before anything is cached or printed.
					printer.cleanCache();
					printer.setOnEventListener(printerListener);
					for (i = 0; i < PrintBatch.size(); i++) {
						Logger.info(getClass(), "组织第" + (i + 1) + "条打印数据");
						PrintModel(PrintBatch.get(i), as);
					}
					// PrintBatch and bitmapIndex are shared state; both are reset so the next job
					// starts from its first item and first bitmap.
					PrintBatch.clear();
					bitmapIndex = 0;
					Logger.info(getClass(), "-------onStart()------");
					callback.onStart();
					Logger.info(getClass(), "-------组织feedline------");
					// With bottomFeedLines at 2 the loop adds two more, giving five newlines after
					// the content.
					feedBuffer = "\n\n\n";
					for (int feedLine = 0; feedLine < ConnectionThread.this.bottomFeedLines; feedLine++) {
						feedBuffer = feedBuffer + "\n";
					}
					printer.addTextToCurCache(feedBuffer);
					Logger.info(getClass(), "-------Print()------");
					printer.print();
				} catch (JSONException e1) {
					e1.printStackTrace();
					setPrintStepByKeyStroke(true);
				}
			}
		}).start();
	}

	/**
	 * Same flow as print, but no trailing newlines are added, so the paper stops right after the
	 * last item.
	 */
	@JavascriptInterface
	public void printNoFeed(String printjson, Bitmap[] bitmaps, PrintOptions callbackOptions)
			throws Exception {
		final Bitmap[] as = bitmaps;
		final String jsonString = printjson;

		new Thread(new Runnable() {

			public void run() {
				//保存打印数据
				TerminalConfig.getInstance().callback.cachedText = jsonString;
				ServiceManager.getInstence().verifyPrint(TerminalConfig.getInstance().callback.getVerifyCode());
				pendingCount = 1; // 只允许回来一次
				setPrintStepByKeyStroke(false);
				try {
					jsonData = new JSONObject(jsonString);
					Logger.info(getClass(), "-------获取打印单元数据------");
					JSONArray spos = jsonData.getJSONArray("spos");
					int i;
					for (i = 0; i < spos.length(); i++) {
						Logger.info(getClass(), "获取第" + (i + 1) + "JSON数据");
						PrintItem printItem = new PrintItem((JSONObject) spos.opt(i));
						PrintBatch.add(printItem);
					}
					Logger.info(getClass(), "-------开始打印数据------");
					printer.cleanCache();
					printer.setOnEventListener(printerListener);
					for (i = 0; i < PrintBatch.size(); i++) {
						Logger.info(getClass(), "组织第" + (i + 1) + "条打印数据");
						PrintModel(PrintBatch.get(i), as);
					}
					PrintBatch.clear();
					bitmapIndex = 0;
					Logger.info(getClass(), "-------onStart()------");
					callback.onStart();
					Logger.info(getClass(), "-------Print()------");
					printer.print();
				} catch (JSONException e1) {
					e1.printStackTrace();
					setPrintStepByKeyStroke(true);
				}
			}
		}).start();
	}

	// 调整图片宽度：不超过最大宽度且为8的倍数
	@JavascriptInterface
	public Bitmap getFixedBitmap(Bitmap bitmap) {
		// Example: 500x1000 caps to width 384, already a multiple of 8, height
		// round(1000*384/500)=768; 100x200 trims 4 to width 96, height 192.
		Logger.info(getClass(), "getFixedBitmap");
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Logger.info(getClass(), "原来width = " + width + " 原来height = " + height);
		if (width > maxBitmapWidth) {
			width = maxBitmapWidth;
		}
		int fix = width % 8;
		if (fix != 0) {
			// Widths of 8 or less are rounded up instead, e.g. width 5 gets fix 3 to become 8, so
			// the result is never zero wide.
			if (width > 8) {
				Logger.info(getClass(), "宽度大于8 缩放fix = " + fix);
				width -= fix;
				height -= fix;
			} else {
				Logger.warn(getClass(), "图片宽度小于8，请确认图片是否存在异常");
				fix = 8 - fix;
				Logger.info(getClass(), "宽度小于8 扩大fix = " + fix);
				width += fix;
				height += fix;
			}
		}
		// Height is always recomputed from the original aspect ratio with the final width, and
		// kept at least 1 pixel.
		height = Math.max(1, Math.round(bitmap.getHeight() * (float) width / bitmap.getWidth()));
		Logger.info(getClass(), "width = " + width);
		Logger.info(getClass(), "height = " + height);
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/**
	 * Appends to the cache and to the stored job text so the two stay in step; printing needs a
	 * later beginPrint.
	 */
	@JavascriptInterface
	public void addText(String text) {
		this.printer.addTextToCurCache(text);
		TerminalConfig.getInstance().callback.cachedText =
				TerminalConfig.getInstance().callback.cachedText + text;
	}

	@JavascriptInterface
	public void printText(String text) {
		this.printer.printText(text);
	}

	@JavascriptInterface
	public void addBitMap(String filePath) {
		this.printer.addBmpToCurCache(filePath);
	}

	/**
	 * Prints whatever addText and addBitMap have cached, with the same single-report guard as
	 * print.
	 */
	@JavascriptInterface
	public void beginPrint(PrintOptions options) {
		ServiceManager.getInstence().verifyPrint(TerminalConfig.getInstance().callback.getVerifyCode());
		pendingCount = 1; // 只允许回来一次
		this.callback.onStart();
		this.printer.setOnEventListener(printerListener);
		this.printer.print();
	}

	@JavascriptInterface
	public void refreshCallBack(PrintOptions options) {
	}

	/**
	 * Both target locations are checked before the asset is copied, so a name that leaves either
	 * directory throws and nothing is written.
	 */
	@JavascriptInterface
	public void setPrintFontByAsserts(String fontName) throws Exception {
		requireInsideDir(PosConstants.SD_ROOT + "fonts/", fontName);
		requireInsideDir(PosConstants.FONT_DIR, fontName);
		FileUtils.copyAssetToFile(this.androidContext, fontName, PosConstants.SD_ROOT +
				"fonts/", fontName);
		PosPrinter.Parameters params = this.printer.getParameters();
		params.setFontName(PosConstants.FONT_DIR + fontName);
		this.printer.setParameters(params);
	}

	@JavascriptInterface
	public void setPrintFont(String fontName) throws Exception {
		requireInsideDir("/system/fonts/", fontName);
		PosPrinter.Parameters params = this.printer.getParameters();
		params.setFontName("/system/fonts/" + fontName);
		this.printer.setParameters(params);
	}

	/**
	 * Canonical paths resolve ".." and links first; for example base "/system/fonts" with name
	 * "a/../../etc/x" becomes "/system/etc/x" and is rejected, as is any path not strictly below
	 * the base.
	 */
	private static void requireInsideDir(String baseDir, String name) throws IOException {
		if (name == null) {
			throw new IllegalArgumentException("font name is null");
		}
		File base = new File(baseDir).getCanonicalFile();
		File target = new File(base, name).getCanonicalFile();
		if (!target.getPath().startsWith(base.getPath() + File.separator)) {
			throw new IllegalArgumentException("font name outside font directory: " + name);
		}
	}

	/**
	 * Stored only; it takes effect on the next print call, not on printNoFeed.
	 */
	@JavascriptInterface
	public void printBottomFeedLine(int i) throws Exception {
		this.bottomFeedLines = i;
	}

	@JavascriptInterface
	public void setFontSize(int size) throws Exception {
		PosPrinter.Parameters params = this.printer.getParameters();
		params.setFontSize(size);
		this.printer.setParameters(params);
	}

	@JavascriptInterface
	public void setPrintGray(int gray) throws Exception {
		PosPrinter.Parameters params = this.printer.getParameters();
		params.setPrintGray(gray);
		this.printer.setParameters(params);
	}

	@JavascriptInterface
	public void setLineSpace(int space) throws Exception {
		PosPrinter.Parameters params = this.printer.getParameters();
		params.setLineSpace(space);
		this.printer.setParameters(params);
	}

	@JavascriptInterface
	public PosPrinter.Parameters getParameters() throws Exception {
		return this.printer.getParameters();
	}

	@JavascriptInterface
	public void setParameters(PosPrinter.Parameters params) throws Exception {
		this.printer.setParameters(params);
	}

	@JavascriptInterface
	public void PrintStep(int step) throws Exception {
		this.printer.setPrintCtrlFeed(step);
	}

	/**
	 * Same as PrintStep but returns the printer's status code to the caller.
	 */
	@JavascriptInterface
	public int PrintStepI(int step) throws Exception {
		int stateCode = this.printer.setPrintCtrlFeed(step);
		return stateCode;
	}

	@JavascriptInterface
	public int PrintStepByBlackTag(int tagNum, int length) {
		return this.printer.setPrintCtrlFeed(tagNum, length);
	}

	@JavascriptInterface
	public int PrintStepByBlackTagMax(int tagNum, int length, int maxlength) {
		return this.printer.setPrintCtrlFeed(tagNum, length, maxlength);
	}

	/**
	 * Reads printer 0 directly rather than the printer field, so it works without an open
	 * instance; any positive mHavePaper counts as paper present.
	 */
	@JavascriptInterface
	public boolean queryIfHavePaper() {
		boolean havePaper = true;
		PosPrinterInfo pinfo = new PosPrinterInfo();
		PosPrinter.getPrinterInfo(0, pinfo);
		if (pinfo.mHavePaper > 0) {
			havePaper = true;
		} else {
			havePaper = false;
		}
		return havePaper;
	}

	/**
	 * Empties both the printer cache and the stored job text so the next job starts from nothing.
	 */
	@JavascriptInterface
	public void cleanCache() {
		this.printer.cleanCache();
		TerminalConfig.getInstance().callback.cachedText = "";
	}

	/**
	 * Read-modify-write on the printer parameters: true writes 1 and false writes 0, keeping the
	 * other settings.
	 */
	public final void setPrintStepByKeyStroke(boolean stateBool) {
		PosPrinter.Parameters params = this.printer.getParameters();
		params.setPrintStepByKeyStroke(stateBool ? 1 : 0);
		this.printer.setParameters(params);
	}

	/**
	 * Attached anew by every print path before printing; both reporting methods act only while
	 * pendingCount is positive.
	 */
	public PosPrinter.EventListener printerListener = new PosPrinter.EventListener() {
		public void a(PosPrinter posPrinter, int what, int sumStep, int step, int extra) {
		}

		// Reads the printer state on each event: state 1 reports finish, 4, 5 and 6 report codes
		// -40002, -40003 and -40005.
		public void c(PosPrinter posPrinter, int what, int extra) {
			PosPrintStateInfo info = new PosPrintStateInfo();
			ConnectionThread.this.printer.getPrintStateInfo(info);
			int status = info.mState;
			Logger.info(getClass(), "打印onInfo返回 status = " + status + " what = " + what + " extra = " +
					extra);
			if (pendingCount > 0) {
				switch (status) {
					case 1:
						callback.onFinish();
						break;
					case 4:
						callback.onError(-40002, Messages
								.getInstance().translate("打印机缺纸","Printer out of paper"));
						break;
					case 5:
						callback.onError(-40003, Messages
								.getInstance().translate("打印机过热","Printer overheat"));
						break;
					case 6:
						callback.onError(-40005, Messages
								.getInstance().translate("其他错误","Other errors"));
						break;
					// Any other state returns without decrementing pendingCount, so a later event
					// for the same job can still report.
					default:
						return;
				}
				setPrintStepByKeyStroke(true);
				pendingCount--;
			}
		}

		// Maps the status argument: 1 to -40003, 2 to -40002, anything else to -40005, and always
		// uses up the single report.
		public void b(PosPrinter posPrinter, int status, int extra) {
			Logger.info(getClass(), "打印onError返回 status = " + status + " extra = " + extra);
			if (pendingCount > 0) {
				switch (status) {
					case 1:
						callback.onError(-40003, Messages
								.getInstance().translate("打印机过热","Printer overheat"));
						break;
					case 2:
						callback.onError(-40002, Messages
								.getInstance().translate("打印机缺纸","Printer out of paper"));
						break;
					default:
						callback.onError(-40005, Messages
								.getInstance().translate("其他错误","Other errors"));
						break;
				}
				Logger.info(getClass(), "finishBroadcast---");
				Logger.info(getClass(), "unregister");
				setPrintStepByKeyStroke(true);
				pendingCount--;
			}
		}
	};

	/**
	 * Implemented by callers to receive onStart before printing and then one onFinish or onError
	 * per job.
	 */
	public static abstract interface PrintCallback {
		public abstract void onFinish();

		public abstract void onError(int paramInt, String paramString);

		public abstract void onStart();
	}
}
