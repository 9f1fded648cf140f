/*
 * Turns an Android bitmap into a series of printer raster-command byte blocks, which a background
 * task builds and the caller pulls one at a time. The caller sets the image with setBitmapResouce,
 * which scales it down to at most 384 pixels wide. The caller may then set alignment or encoding,
 * and calls process before looping on hasNext and next. The task aligns the image, pads it to
 * multiples of 8, slices it, then thresholds and encodes each slice into sCaches under locker.
 * next blocks on locker until a block is queued or processing ends.
 */
package com.dralero.mid.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;

import com.dralero.mid.bean.PrintCmd;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * 图片处理类，此类用来将图片转换为符合打印机要求的数据流并且分割成多个符合打印机要求的bitmap图片
 */
public class BitMapHandler {
	private static int MAX_WIDTH = 384;// 最大的打印宽度
	private static int UNIT = 1800;// 图片切割最大单位
	/**
	 * 0xFFFFFFFF is opaque white in ARGB; it is the fill for padding and the value a light pixel
	 * gets in the gray array.
	 */
	private static int RGB_BLACK = 0xFFFFFFFF;// 0xFF 为alpha值
	/**
	 * 0xFF000000 is opaque black; only pixels holding this value become set bits in the printer
	 * data.
	 */
	private static int RGB_WHITE = 0xFF000000;// 0xFF 为alpha值
	private static ByteArrayOutputStream bout;
	private Bitmap mSrcBmp;// 原图片
	/**
	 * Encoded blocks waiting for next(), oldest first; guarded by locker together with processing.
	 */
	private ArrayList<byte[]> sCaches;
	private Object locker;
	private boolean hasNext = false;
	/**
	 * True from process() until the task has queued its last block; next() keeps waiting while
	 * this is set and the queue is empty.
	 */
	private boolean processing = false;
	/**
	 * 0 keeps the image left, 1 centres it, any other value pushes it right.
	 */
	private int align = 0;
	private int printMode = PrintCmd.PRINT_BMP_MODE_DEFAULT;
	/**
	 * True selects the column-major 0x1D 0x2A encoding; setNewInterface switches to the row-major
	 * one with a trailer.
	 */
	private boolean isUpsetdown = true;
	
	public BitMapHandler() {
		init();
	}
	//图片预处理，针对不同宽度图片对其小于MAX_WIDTH的图片进行居中或置右处理
	private Bitmap align(Bitmap bitmap){
		if(bitmap.getWidth() >= MAX_WIDTH){
			return bitmap;
		}
		if(align == 0){
			return bitmap;
		}
		// The padded canvas is 384 wide and filled white; a 200-wide image gets left 92 when
		// centred and 184 when right-aligned.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Bitmap temp = Bitmap.createBitmap(MAX_WIDTH, height, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(temp);
		canvas.drawColor(RGB_BLACK);
		int left;
		if(align == 1){
			left = (MAX_WIDTH - width)/2;
		}else{
			left = MAX_WIDTH - width;
		}
		canvas.drawBitmap(bitmap, left, 0, null);
		return temp;
	}
	/**
	 * 将图片转换为灰度数组
	 * @param mBitmap 需要转换的图片
	 * @return 灰度数组
	 */
	private int[][] convertImageToGray(Bitmap mBitmap) {
		int width = mBitmap.getWidth();// 获得宽高
		int height = mBitmap.getHeight();
		// Indexed [x][y], column first, which both encoders rely on.
		int[][] gray = new int[width][height];
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				int color = mBitmap.getPixel(x, y);// 取得像素颜色
				// Only the lowest 8 bits (the blue channel of an ARGB int) are tested; 128 and up
				// counts as light, anything below as dark.
				int r = color & 0xFF;// 颜色值的最低8位
				if (r >= 128) {
					gray[x][y] = RGB_BLACK;
				} else {
					gray[x][y] = RGB_WHITE;
				}
			}
		}
		return gray;
	}
	/**
	 * 将灰度数组转换为数据流
	 * @param gray 灰度数组
	 * @return 打印机指令数据流
	 */
	private byte[] convertToPrinterData(int[][] gray) {
		bout = new ByteArrayOutputStream();
		int width = gray.length;// 获得宽高
		int hight = gray[0].length;
		int code = 0;
		// Width and height are sent in units of 8 pixels, so a 384x32 slice gives 48 and 4.
		byte xl = (byte) (width / 8); // xl 图片宽度位
		byte xh = (byte) (hight / 8); // xh 图片高度位
		bout.write(0x1d);
		bout.write(0x2c);
		bout.write(xl & 0xff);
		bout.write(xh & 0xff);
		for (int y = 0; y < hight; y++) {
			byte temp = 0;
			// Each row starts a fresh byte with the leftmost pixel in bit 7, and a byte is written
			// after every 8 pixels. The width must therefore be a multiple of 8, which imAdd
			// ensures; otherwise the row's trailing pixels are not written.
			code = 128;
			for (int x = 0; x < width; x++) {
				int c = gray[x][y];
				if (c == RGB_WHITE) {
					temp = (byte) (temp + code);
				}
				code = (int) (code >> 1);
				if (0 == code) {
					code = 128;
					bout.write(temp & 0xff);
					temp = 0;
				}
			}
		}
		// Trailer bytes follow the raster; the column-major variant writes none.
		bout.write(0x1d);
		bout.write(0x2f);
		bout.write(0x00);
		return bout.toByteArray();
	}
	/**
	 * 将灰度数组转换为数据流
	 * @param gray 灰度数组
	 * @return 打印机指令数据流
	 */
	private byte[] convertToPrinterDataUpsetdown(int[][] gray, int mode) {
		bout = new ByteArrayOutputStream();
		int width = gray.length;// 获得宽高
		int hight = gray[0].length;
		int code = 0;
		byte xl = (byte) (width / 8); // xl 图片宽度位
		byte xh = (byte) (hight / 8); // xh 图片高度位
		bout.write(0x1d);
		bout.write(0x2a);
		bout.write(xl & 0xff);
		bout.write(xh & 0xff);
		// Column-major: for each x, 8 vertical pixels go into one byte with the top pixel in bit
		// 7, giving height/8 bytes per column.
		for (int x = 0; x < width; x++) {
			byte temp = 0;
			code = 128;
			for (int y = 0; y < hight; y++) {
				int c = gray[x][y];
				if (c == RGB_WHITE) {
					temp = (byte) (temp + code);
				}
				code = (int) (code >> 1);
				if (0 == code) {
					code = 128;
					bout.write(temp & 0xff);
					temp = 0;
				}
			}
		}
		return bout.toByteArray();
	}
	/**
	 * 将图片按照每块不超过UNIT大小切割
	 * @param bitmap 需要切割的图片
	 * @param call 图片切割回调函数，用来告知调用者切割的每一块图片
	 */
	private void cutImage(Bitmap bitmap, int mode, CallBack call) {
		int width = bitmap.getWidth();// 获得宽高
		int height = bitmap.getHeight();
		// Only tiny images pass through whole; an 8x8 image gives 512, but a 384-wide image of
		// height 1 already gives 3072 and is sliced.
		if (width * 8 * height <= UNIT) {
			call.onNewImageCutted(bitmap);// 当图片小于最大可打印大小时，直接返回原图
		} else {
			// Integer division happens before the multiply, so width 384 gives 1800/384 = 4, times
			// 8 = 32 rows, always a multiple of 8.
			int hUnit = UNIT / width * 8;// 计算总数据量满足UNIT时所对应的图片像素高度
			int count = (int) Math.ceil(height / (double) hUnit);// 计算共需切割的块数
			int top = 0;// 切割的开始高度，始终为此次切割完成的最后一点
			for (int index = 0; index < count; index++) {
				// 当不为最后一块时，每块切割为hUnit高度，否则切割剩下的所有图片
				int h = index != count - 1 ? hUnit : height % hUnit;
				// With height 100 and hUnit 32 the slices are 32, 32, 32 and 4; a remainder of 0
				// means the last slice is a full hUnit.
				if (h == 0) {
					h = hUnit;
				}
				Bitmap bp = Bitmap.createBitmap(bitmap, 0, top, width, h);
				top += h;
				// Only a short last slice needs it; imAdd pads its height back to a multiple of 8
				// with white rows.
				call.onNewImageCutted(imAdd(bp));
			}
		}
	}

	/**
	 * 补齐图片
	 * @param bit 需要补齐的图片
	 */
	private Bitmap imAdd(Bitmap bit) {
		int w = bit.getWidth();// 获得宽高
		int h = bit.getHeight();
		int iWmod8 = w % 8;// 计算余数
		int iHmod8 = h % 8;
		if (iWmod8 == 0 && iHmod8 == 0) {
			return bit;// 如果宽高余数均为0 直接返回
		}
		int iw = w;
		int ih = h;
		Bitmap temp;
		if (iWmod8 != 0) {// 如果宽度不能整除8，则进行补齐
			// Rounds up to the next multiple of 8, so 203 becomes 208.
			iw = w + (8 - iWmod8);
		}
		if (iHmod8 != 0) {// 如果高度不能整除8，则进行补齐
			ih = h + (8 - iHmod8);
		}
		// The padding is white, so it encodes as unset bits; the source is drawn at the top-left.
		temp = Bitmap.createBitmap(iw, ih, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(temp);
		canvas.drawColor(RGB_BLACK);
		canvas.drawBitmap(bit, 0, 0, null);
		return temp;
	}

	/**
	 * 图片切割回调函数
	 */
	public interface CallBack {
		public void onNewImageCutted(Bitmap bitmap);
	}

	/**
	 * 初始化
	 */
	private void init() {
		sCaches = new ArrayList<byte[]>();
		locker = new Object();
	}

	/**
	 * 释放锁
	 */
	private void releaseLocker() {
		synchronized (locker) {
			// Wakes every thread waiting in next().
			locker.notifyAll();
		}
	}

	/**
	 * 等待下一块图片就绪
	 */
	private void waitForNext() {
		synchronized (locker) {
			try {
				// Called from next() while it already holds locker; wait releases the lock so the
				// task can add a block. An interrupt is only logged, after which next() re-checks
				// its loop condition.
				locker.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 将图片压缩至最大大小，大于MAX_WIDTH的全部等比压缩至MAX_WIDTH大小
	 */
	private static Bitmap zoomImage(Bitmap image) {
		Bitmap temp = image;
		int width = temp.getWidth();
		int hight = temp.getHeight();
		// Narrower images are returned unchanged. A 768-wide image scales by 0.5 on both axes to
		// 384, keeping the aspect ratio, and exactly 384 gets scale 1.
		if(width < MAX_WIDTH){
			return image;
		}
		float scal=1.0f;
		if (width > MAX_WIDTH) {
			scal = (float)MAX_WIDTH/(float)width;
		}
		Matrix matrix = new Matrix();
		matrix.postScale(scal, scal);
		return Bitmap.createBitmap(image, 0, 0, width, hight, matrix, true);
	}
	/**
	 * 异步转换类，此类开启一单独的线程用来把图片分割，并且将这些图片转换为数据流
	 */
	public class ConvertProcess extends AsyncTask<Void, Void, Void> {
		private Bitmap bmp;

		@Override
		public Void doInBackground(Void... params) {
			// Padding here makes every slice width, and the height of an uncut image, a multiple
			// of 8 before encoding.
			bmp = align(bmp);
			bmp = imAdd(bmp);
			cutImage(bmp,printMode ,new CallBack() {
				@Override
				public void onNewImageCutted(Bitmap bitmap) {
					int[][] gray = convertImageToGray(bitmap);
					byte[] data;
					if(isUpsetdown){
						data = convertToPrinterDataUpsetdown(gray,printMode);
					}else{
						data = convertToPrinterData(gray);
					}
					// Queuing under locker and then notifying lets next() take this block while
					// later slices are still being encoded.
					synchronized (locker) {
						sCaches.add(data);
					}
					releaseLocker();
				}
			});
			// Cleared under the lock and followed by a notify, so a waiting next() sees the end
			// and returns null instead of waiting on.
			synchronized (locker) {
				processing = false;
			}
			releaseLocker();
			return null;
		}
		/**
		 * 初始化异步任务类
		 * @param b 原图
		 */
		public ConvertProcess(Bitmap b) {
			// The task works on a mutable RGB_565 copy, not on the caller's bitmap.
			bmp = b.copy(Bitmap.Config.RGB_565, true);
		}
	}
	/**
	 * 获得下一块可打印图片的数据
	 */
	public byte[] next() {
		if (!hasNext()) {
			return null;
		}
		synchronized (locker) {
			// Loops because a wake-up can arrive with the queue still empty; it exits once a block
			// is queued or processing has ended.
			while (sCaches.isEmpty() && processing) {
				waitForNext();
			}
			// If processing ended with nothing queued, null marks the end.
			if (!hasNext()) {
				return null;
			}
			// Blocks come out in encoding order, top of the image first.
			return sCaches.remove(0);
		}
	}

	/**
	 * 是否还有下一块图片
	 */
	public boolean hasNext() {
		synchronized (locker) {
			// True while the task is still running or blocks remain queued.
			hasNext = processing || !sCaches.isEmpty() ? true : false;
			return hasNext;
		}
	}

	/**
	 * 设置需要打印的图片
	 */
	public void setBitmapResouce(Bitmap resouce) {
		if (null == resouce){
			throw new IllegalArgumentException("Print image should not be null");
		}
		mSrcBmp = zoomImage(resouce);
		hasNext = true;
	}
	/**
	 * 设置对齐方式,0居左，1居中，其他居右
	 */
	public void setAlign (int align){
		this.align = align;
	}
	/**
	 * 启动异步转换
	 */
	public void process() {
		// Set before the task starts so hasNext() is already true when the caller begins pulling;
		// setBitmapResouce must come first, since the task copies mSrcBmp.
		processing = true;
		ConvertProcess process = new ConvertProcess(mSrcBmp);
		process.execute();
	}
	
	public void setNewInterface(){
		this.isUpsetdown = false;
	}
	public void setMode(int printMode){
		this. printMode = printMode;
	}
}
