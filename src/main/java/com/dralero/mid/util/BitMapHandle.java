/*
 * Turns an Android Bitmap into raster data for a 384-dot print line. Each public encoder copies
 * the image to RGB_565, pads it to multiples of 8 and hands it to cutImage, which scales it,
 * thresholds every pixel to black or white and splits large results into height blocks. Each block
 * becomes one byte array in the returned list: createPrintBmp and createPrintBmp1 pack 8 vertical
 * pixels per byte, column by column, after a 0x1D 0x2A header, while createLargePrintBmp packs 8
 * horizontal pixels per byte, row by row, after a three-byte header.
 */
package com.dralero.mid.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import com.dralero.mid.bean.PrintCmd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 图片处理类
 *
 *
 */
public class BitMapHandle{

	
	
	/**
	 * Print width in dots; zoomImage shrinks wider images to it, and the centering math treats the
	 * line as 48 units of 8 dots.
	 */
	private static int MAX_WIDTH = 384;

	/**
	 * RGB_BLACK holds Color.WHITE and RGB_WHITE holds Color.BLACK; the encoders set a bit for each
	 * pixel equal to RGB_WHITE, so black pixels print and padding filled with RGB_BLACK stays
	 * blank.
	 */
	private static int RGB_BLACK = Color.WHITE;
	private static int RGB_WHITE = Color.BLACK;

	/**
	 * Shared by all encoders and replaced with a fresh stream for each block.
	 */
	private static ByteArrayOutputStream bout ;

	private static int UNIT= 2000;   			//大图分块时每块的大小（单位：像素点个数）

	private static Bitmap convertImage(Bitmap bmp,int width,int height){

		Bitmap temp ;

		// 0×0 means fit to MAX_WIDTH keeping the aspect ratio; any other size scales to exactly
		// width×height.
		if(width==0&&height==0){
			temp= zoomImage(bmp);
		}else{
			temp= zoomImage1(bmp,width,height);
		}

		for (int x = 0; x < temp.getWidth(); x++) {
			for (int y = 0; y < temp.getHeight(); y++) {
				int pix = temp.getPixel(x, y);
				int greyPix = 128;
				// Only the low byte of the ARGB value, the blue channel, is tested: 0xFF8090A0 has
				// 0xA0 = 160 ≥ 128 and becomes white, while 0xFFFF8040 has 64 and becomes black.
				int grey = (0xff & pix) ;
				if (grey >= greyPix) {
					temp.setPixel(x, y, RGB_BLACK);
				} else {
					temp.setPixel(x, y, RGB_WHITE);
				}
			}
		}

		return temp;
	}

	/*
	 * 按给定宽高缩放图片后生成打印数据
	 * mode：左侧空白的宽度(点数)
	 *
	 * */
	public static ArrayList<byte[]> createPrintBmp1(Bitmap bmp,int mode,int width,int height){


		// Works on a mutable RGB_565 copy, so the caller's bitmap is left unchanged.
		bmp = imAdd(bmp.copy(Bitmap.Config.RGB_565, true));

		Bitmap[] bmpDerive = cutImage(bmp,-1,width,height);


		ArrayList<byte[]> bytes= new ArrayList<byte[]>();

		//对每一块图片进行单独字节处理
		for(int m=0;m<bmpDerive.length;m++){
			bout = new ByteArrayOutputStream();

			int width_bmp = bmpDerive[m].getWidth();
			int height_bmp = bmpDerive[m].getHeight();

			byte paramH = (byte) (width_bmp / 8);
			byte paramL = (byte) (height_bmp / 8);

			int cut=0;

			if((paramH % 2) == 0){

			}else{
				cut=1;
			}

			bout.write(0x1D);
			bout.write(0x2A);

			// The width field counts 8-dot units: mode/8 units of left margin plus paramH. E.g.
			// mode 16 with a 64×40 block gives w = 10, h = 5.
			bout.write(((mode/8) + paramH) & 0xff);//w


			bout.write(paramL & 0xff);//h


			// Margin = (mode/8)·8 blank columns of paramL bytes each; for the example 2·8·5 = 80
			// bytes, which with the 320 image bytes fills w·h·8 = 400.
			int templen= paramL * 8 *(mode/8);

			try {
				bout.write(new byte[templen]);
			} catch (IOException e) {
				e.printStackTrace();
			}


			// Column-major packing: each column emits height/8 bytes with the top pixel in bit 7;
			// imAdd makes height a multiple of 8, so k reaches 0 exactly at each column's end.
			for (int j = 0; j < width_bmp; j++) {

				int s = 0;
				int k = 0x80;

				for (int d = 0; d < height_bmp; d++) {
					if (bmpDerive[m].getPixel(j, d) == RGB_WHITE) {
						s += k;
					}
					k = k >> 1;
					if (k == 0) {
						bout.write(s & 0xff);
						k = 0x80;
						s = 0;
					}
				}
			}

			bytes.add(bout.toByteArray());

			try {
				bout.flush();
				bout.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return bytes;

	}

	/*
	 * 按打印宽度缩放图片后生成打印数据
	 * mode：居中模式时在左侧补空白
	 *
	 * */
	public static ArrayList<byte[]> createPrintBmp(Bitmap bmp,int mode){


		bmp = imAdd(bmp.copy(Bitmap.Config.RGB_565, true));

		// Passing mode lets the center modes get the smaller 1000-pixel blocks in cutImage.
		Bitmap[] bmpDerive = cutImage(bmp,mode,0,0);


		ArrayList<byte[]> bytes= new ArrayList<byte[]>();

		//对每一块图片进行单独字节处理
		for(int m=0;m<bmpDerive.length;m++){
			bout = new ByteArrayOutputStream();

			int width = bmpDerive[m].getWidth();
			int height = bmpDerive[m].getHeight();

			byte paramH = (byte) (width / 8);
			byte paramL = (byte) (height / 8);

			int cut=0;

			if((paramH % 2) == 0){

			}else{
				cut=1;
			}

			bout.write(0x1D);
			bout.write(0x2A);
			// Centered width is ceil(paramH/2) + 24 units, half the 48-unit line as margin plus
			// half the image; e.g. a 200×40 block has paramH 25 and cut 1, so w = 37, h = 5.
			if(mode ==  PrintCmd.PRINT_BMP_MODE_DEFAULT_CENTER || mode == PrintCmd.PRINT_BMP_MODE_AUTO_CENTER) //默认居中
				bout.write((cut== 1? ((paramH+1)/2 +24 ) & 0xff  : (paramH/2 +24) & 0xff  ) );//w
			else
				bout.write((paramH) & 0xff  );//w
			bout.write(paramL & 0xff);//h


			if(mode ==  PrintCmd.PRINT_BMP_MODE_DEFAULT_CENTER || mode == PrintCmd.PRINT_BMP_MODE_AUTO_CENTER){

				// Left margin of 4·(48 − paramH) blank columns, i.e. (384 − width)/2 dots, of
				// paramL bytes each; for the example 5·4·23 = 460 bytes.
				int templen= paramL * 4 *(48-paramH);
				try {
					System.out.println("templen :"+ templen);
					bout.write(new byte[templen]);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}



			// Same column packing as createPrintBmp1.
			for (int j = 0; j < width; j++) {

				int s = 0;
				int k = 0x80;

				for (int d = 0; d < height; d++) {
					if (bmpDerive[m].getPixel(j, d) == RGB_WHITE) {
						s += k;
					}
					k = k >> 1;
					if (k == 0) {
						bout.write(s & 0xff);
						k = 0x80;
						s = 0;
					}
				}
			}

			/**
			 *  cut=1表示宽度字节数为奇数，居中时需要补齐
			 */

			if(mode ==  PrintCmd.PRINT_BMP_MODE_DEFAULT_CENTER || mode == PrintCmd.PRINT_BMP_MODE_AUTO_CENTER){
				// An odd paramH adds 4 blank columns so the data fills w·h·8 exactly: 460 + 1000 +
				// 20 = 1480 = 37·5·8.
				if(cut==1){
					int templen= paramL * 4;
					try {
						System.out.println("templen :"+ templen);
						bout.write(new byte[templen]);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			bytes.add(bout.toByteArray());

			try {
				bout.flush();
				bout.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return bytes;

	}


	/**
	 * 大图片切割，按行生成打印数据
	 */
	public static ArrayList<byte[]> createLargePrintBmp(Bitmap bmp,boolean isCenter){

		byte param_isCenter = 0x00;
		byte param_padIsEven= 0x00; //根据宽的需要设置的只是否为偶补齐字节

		if(isCenter){
			// -1 gives 1000-pixel blocks in cutImage; -2 selects the uncentered path.
			param_isCenter = (byte)-1;
		}else{
			param_isCenter = (byte)-2;
		}

		bmp = imAdd(bmp.copy(Bitmap.Config.RGB_565, true));


		Bitmap[] bmpDerive = cutImage(bmp,param_isCenter,0,0);

		ArrayList<byte[]> bytes= new ArrayList<byte[]>();

		//对每一块图片进行单独字节处理
		for(int m=0;m<bmpDerive.length;m++){

			bout = new ByteArrayOutputStream(); //缓存打印命令数据

			int width = bmpDerive[m].getWidth();
			int height = bmpDerive[m].getHeight();

			byte x = (byte) (width / 8);
			int y = height / 8;

			byte paramH = x;
			int paramL = y;

			if( (x % 2) == 0){
				param_padIsEven= 0x00;
			}else{
				param_padIsEven= 0x01;
			}

			// Header: one byte of row width in bytes (centered ceil(paramH/2) + 24, else paramH),
			// then height/8 as a big-endian 16-bit value, though height rows follow.
			bout.write((isCenter? ((paramH+1)/2 +24 ) & 0xff  : paramH & 0xff  ) );//x

			bout.write((paramL>>>8));

			bout.write((paramL & 0xff));


			// Row-major packing, leftmost pixel in bit 7; centered rows start with (384 −
			// width)/16 zero bytes, so width 200 gives 11 + 25 + 1 pad = 37 bytes, matching the
			// header.
			for (int j = 0; j < height; j++) {
				if(isCenter){
					try {
						byte[] c = new byte[(384 - width) / 16];
						bout.write(c);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				int s = 0;
				int k = 0x80;


				for (int d = 0; d < width; d++) {
					if (bmpDerive[m].getPixel(d, j) == RGB_WHITE) {
						s += k;
					}
					k = k >> 1;
					if (k == 0) {
						bout.write(s & 0xff);
						k = 0x80;
						s = 0;
					}
				}

				/**
				 * 居中时宽度字节数为奇数，每行补齐一个字节
				 */
				if(isCenter){
					if(param_padIsEven == 0x01){
						byte[] padbyte=new byte[1];
						try {
							bout.write(padbyte);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}

			bytes.add(bout.toByteArray());

			try {
				bout.flush();
				bout.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return bytes;
	}

	/**
	 * 缩放并二值化图片，图片过大时按高度切成多块
	 */
	private static Bitmap[] cutImage(Bitmap bmp,int mode,int width,int height){

		//缩放，像素处理
		Bitmap bm = convertImage(bmp,width,height);

		int bmp_width = bm.getWidth();
		int bmp_height = bm.getHeight();

		int area = bmp_width*bmp_height;

		// Small images stay one block; this test always uses UNIT, even for modes whose blocks use
		// 1000.
		if(area <=  UNIT){

			return new Bitmap[]{imAdd(bm)};

		}else{

			Bitmap[] lar_bmp;          //小图

			int unit;//UNIT

			if(mode == PrintCmd.PRINT_BMP_MODE_DEFAULT_CENTER ||  mode == PrintCmd.PRINT_BMP_MODE_AUTO_CENTER || mode == -1){
				unit=  1000;
			}else{
				unit = UNIT;
			}

			// 每块的高度
			int sub_W = unit / bmp_width * 8;

			System.out.println("piece"+ sub_W+ "height"+bmp_height);

			int rem = bmp_height % sub_W;
			int p = bmp_height / sub_W;
			if(rem != 0){ // 有余数时多切一块
				p++;
			}
			int[] heights = new int[p];
			for(int g=0;g<p;g++){
				if(g != p-1)
					heights[g]=sub_W;
				else{
					heights[g]= (rem==0)?sub_W:rem;
				}
			}

			lar_bmp =new Bitmap[p];
			int h_step=0;
			for(int q=0;q<heights.length;q++){
				lar_bmp[q] = Bitmap.createBitmap(bm,0,h_step,bmp_width,heights[q]);
				lar_bmp[q] = imAdd(lar_bmp[q]);
				h_step += heights[q];
			}

			return lar_bmp;
		}
	}


	/**将宽高补齐为8的倍数
	 * @param bmp 需要转换的图片
	 * @return 返回填充白色像素完成的图片
	 */
	private static Bitmap imAdd(Bitmap bmp){

		int w = bmp.getWidth();
		int h = bmp.getHeight();
		int r = w%8;
		int r1 = h%8;

		// Rounds each side up to a multiple of 8, e.g. 50×13 becomes 56×16, filling new pixels
		// with RGB_BLACK so they print blank; aligned input is returned as is.
		if(r == 0 && r1 == 0){
			return bmp;
		}else{

			int w_actual=0;
			int h_actual=0;


			if(r != 0){
				w_actual = w + (8-r);
			}else{
				w_actual = w;
			}

			if(r1 != 0){
				h_actual = h + (8-r1);
			}else{
				h_actual = h;
			}

			/** 宽高填充        */
			Bitmap bmp1 = Bitmap.createBitmap(w_actual,h_actual,Bitmap.Config.RGB_565);

			for (int x = 0; x < w_actual; x++) {
				for (int y = 0; y < h_actual; y++) {
					int pix = (x<w&&y<h) ? bmp.getPixel(x, y) : RGB_BLACK;
					bmp1.setPixel(x, y, pix);
				}
			}

			return bmp1;

		}
	}

	/**
	 * Writes bMap as <m>.png under /sdcard/testbmp, replacing an existing file and creating the
	 * folder if needed; failures are only printed.
	 */
	private static void saveImg(Bitmap bMap,int m) {

		File file_path = new File("/sdcard/testbmp");              //new file with path

		File bmp = new File("/sdcard/testbmp/"+ m+".png");

		if (bmp.exists()) {
			bmp.delete();
		}

		if (!file_path.exists()) {

			file_path.mkdirs();

		}

		FileOutputStream fos = null;

		try {
			fos = new FileOutputStream(file_path.getPath() + "/"+ m+ ".png");
			bMap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 缩放到最大打印宽度
	 *
	 * @param bitmap 原图
	 * @return 缩放后的图像
	 */
	private static Bitmap zoomImage(Bitmap bitmap) {
		// 获取这个图片的宽和高
		float width = bitmap.getWidth();
		float height = bitmap.getHeight();
		// 定义预转换成的图片的宽度和高度
		float newWidth = MAX_WIDTH;
		float newHeight = height;
		// Narrower images come back unscaled; wider ones shrink uniformly to 384 dots, e.g.
		// 768×500 becomes 384×250.
		if (width < newWidth) {
			return bitmap;
		}

		// 计算缩放率，新尺寸除原始尺寸
		float scaleWidth = 1;
		if (width > newWidth) {
			scaleWidth = (float) (newWidth / width);
		}
		float scaleHeight = scaleWidth;

		// 创建操作图片用的matrix对象
		Matrix matrix = new Matrix();
		// 缩放图片动作
		matrix.postScale(scaleWidth, scaleHeight);

		// 创建新的图片
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width,
				(int) height, matrix, true);
		return resizedBitmap;
	}

	/**
	 * 缩放到指定宽高
	 *
	 * @param bitmap 原图
	 * @return 转换后的图像
	 */
	private static Bitmap zoomImage1(Bitmap bitmap, int width, int height) {
		// 获取这个图片的宽和高
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		System.out.println("destwidth:" + width + ",width:" + w);
		System.out.println("destheight:" + height + ",height:" + h);
		float scaleWidth = 1;
		// Axes scale independently, so the aspect ratio is not kept: 100×50 to 200×200 uses
		// factors 2 and 4.
		scaleWidth = (float) width / w;
		float scaleHeight = 1;
		scaleHeight = (float) height / h;
		// 创建操作图片用的matrix对象
		Matrix matrix = new Matrix();
		// 缩放图片动作
		matrix.postScale(scaleWidth, scaleHeight);

		// 创建新的图片
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w,
				h, matrix, true);
		return resizedBitmap;
	}
}
