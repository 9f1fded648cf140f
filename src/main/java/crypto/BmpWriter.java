/*
 * Saves an Android Bitmap under PosConstants.SIGN_DIR as an uncompressed BMP, either 24-bit colour
 * or 1-bit black and white. The colour path builds the whole file in memory: pixelsToBytes turns
 * the ARGB pixel array into bottom-up, row-padded BGR bytes, and createFileHeader and
 * createInfoHeader supply the 54 header bytes that go in front of it. The monochrome path streams
 * the headers field by field through the little-endian writeWord, writeDword and writeInt helpers,
 * then writes a two-entry palette and a packed bit array. Both paths create the target directory
 * when it is missing, and they catch I/O errors by printing the stack trace.
 */
package crypto;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import logging.Logger;
import transaction.PosConstants;

public class BmpWriter
{  
    public static String tag = "SaveBitmap";    
    public static final String storageDir =  Environment.getExternalStorageDirectory().getAbsolutePath() ;
    public static Bitmap bitmap = null;
  
    /**
     * 写入 WORD 字段（2字节，低位在前）
     */  
    public static void writeWord(FileOutputStream stream, int value) throws IOException  
    {  
        // Keeps only the low 16 bits of value, low byte first, so 0x4D42 goes out as 0x42 then
        // 0x4D.
        byte[] b = new byte[]{(byte) value, (byte) (value >> 8)};
        stream.write(b);  
    }  
   
   /**
    * 写入 DWORD 字段（4字节，低位在前）
    */
   public static void writeDword(FileOutputStream stream, long value) throws IOException  
   {  
       // Each cast keeps the low 8 bits of its shifted value, so only the low 32 bits of the long
       // reach the stream, least significant byte first.
       byte[] b =  new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
       stream.write(b);  
   }  
   

   /**
    * 写入 LONG 字段（4字节，低位在前）
    */
   public static void writeInt(FileOutputStream stream, long value) throws IOException
   {
       // Same byte layout as writeDword; a negative value is written as its 32-bit
       // two's-complement form.
       byte[] fileHeader = new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
       stream.write(fileHeader);
   }

   /**
    * 位图文件头（14字节：'BM'、文件大小、保留、像素数据偏移54）
    */
   public static byte[] createFileHeader(int size)
   {
       // size is the whole file length with headers included. The fixed data offset 54 is 14 plus
       // the 40-byte info header, which is only right when no palette follows, as in the colour
       // path.
       return ByteBuffer.allocate(14).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 0x4D42).putInt(size).putInt(0).putInt(54).array();
   }

   /**
    * 位图信息头（40字节，24位、不压缩，length 为像素数据大小）
    */
   public static byte[] createInfoHeader(int length, int width, int height)
   {
       // After header size, width and height come one plane, 24 bits per pixel, no compression,
       // the pixel data size, and zero resolution and colour-count fields. A positive height marks
       // bottom-up rows, which is the order pixelsToBytes produces.
       return ByteBuffer.allocate(40).order(ByteOrder.LITTLE_ENDIAN).putInt(40).putInt(width).putInt(height).putShort((short) 1)
               .putShort((short) 24).putInt(0).putInt(length).putInt(0).putInt(0).putInt(0).putInt(0).array();
   }

   /*
    * 像素数据：从最后一行开始逐行输出，每个像素3字节，每行补零到4字节的倍数。
    */
   public static byte[] pixelsToBytes(int[] pixels, int width, int height) {
       int index = 0;
       int length = pixels.length;
       System.out.println(pixels.length);
       // Pads each row to a multiple of 4 bytes. Width 5 gives 15 bytes, 15 % 4 = 3, so padding is
       // 1 and each row takes 16 bytes; width 4 gives 12 bytes and padding 0.
       int padding = (4 - width * 3 % 4) % 4;
       // pixels must hold exactly width * height entries in row-major order, because the loops
       // step through it one full row at a time.
       byte[] pixelsData = new byte[height * (width * 3 + padding)];
       /* 存入像素数据 */
       for (int i = length - 1; i >= 0; i -= width) {
           // i starts at the last pixel and steps back by width, so it is the final index of each
           // row from bottom to top. This loop copies that row left to right: width 3 and height 2
           // visit indices 3,4,5 and then 0,1,2.
           for (int j = i - width + 1; j <= i; j++) {
               int pixel = pixels[j];
               // A packed ARGB int keeps blue in its low byte, so the bytes come out blue, green,
               // red, and alpha is dropped.
               pixelsData[index] = (byte) ((pixel >> 0) & 0xFF);
               pixelsData[index + 1] = (byte) ((pixel >> 8) & 0xFF);
               pixelsData[index + 2] = (byte) ((pixel >> 16) & 0xFF);
               index += 3;
           }
           // Skips the pad bytes, which stay zero from array creation.
           index += padding;
       }
       return pixelsData;
   }
   
   /**
    * 存储 bmp
    * 
    * @param bitmap
    * @param fileName
    */
   public static void saveColorBitmap(Bitmap bitmap, String fileName) {
       if(null == bitmap){
           return;
       }

       int width = bitmap.getWidth();
       int height = bitmap.getHeight();

       int pixels[] = new int[width * height];
       // The stride equals width, so pixels is filled row by row with no gaps, which is what
       // pixelsToBytes expects.
       bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
       // 一个int 是4 个字节
       byte[] rgbBytes = pixelsToBytes(pixels, width, height);
       int numFullBytesPerRow = width % 8 == 0 ? width / 8 : (width + 8 - width % 8) / 8;
       int byteNum = numFullBytesPerRow * height;
       int len = rgbBytes.length;
       Logger.debug(BmpWriter.class, ""+len);
       Logger.debug(BmpWriter.class, ""+byteNum);
       // 文件头
       byte[] bfh = createFileHeader(rgbBytes.length + 54);
       // 位图信息头

       byte[] bih = createInfoHeader(rgbBytes.length,
               width, height);
       // 因为是高彩图,所以也不需要调色板数据
       byte[] copyBig = new byte[rgbBytes.length + 54];
       // The 14-byte file header goes at 0, the 40-byte info header at 14 and the pixel data at
       // 54, which matches the offset stored in the file header.
       System.arraycopy(bfh, 0, copyBig, 0, bfh.length);
       System.arraycopy(bih, 0, copyBig, 14, bih.length);
       System.arraycopy(rgbBytes, 0, copyBig, 54, rgbBytes.length);
       FileOutputStream outputStream = null;        
       try {
           String path = PosConstants.SIGN_DIR;

           File pathFile = new File(path);            
           if (!pathFile.exists()) {
               // mkdirs also creates any missing parent folders.
               pathFile.mkdirs();
           }

           // fileName is appended with no separator, so SIGN_DIR has to end with one for the file
           // to land inside it.
           path += fileName;
           File iconFile = new File(path);
           if (!iconFile.exists()) {
               iconFile.createNewFile();
           }
           
           // Opening without append truncates an existing file, so an earlier image with the same
           // name is replaced.
           outputStream = new FileOutputStream(PosConstants.SIGN_DIR+fileName);
           outputStream.write(copyBig);
           outputStream.flush();
           outputStream.close();
       }
       catch (FileNotFoundException e) {
           e.printStackTrace();
       }
       catch (IOException e) {
           e.printStackTrace();
       }
   }
   
   /** 保存方法 */  
   public static void saveMonochromeBitmap(Bitmap bitmap, String fileName){            
 
       if(bitmap == null){
           return;
       }
 
       final int width = bitmap.getWidth();
       final int height = bitmap.getHeight();
       
       // 每行8个像素占1字节,每行补零到4字节(32个像素)的倍数
       int numFullBytesPerRow = (width % 32 == 0) ? (width / 8) : ((width + 32 - (width % 32)) / 8); //计算每行补齐后的字节数
       // For width 100, 100 % 32 = 4, so the row is rounded up to 128 pixels, which is 16 bytes;
       // with height 50, byteNum is 800.
       int byteNum = numFullBytesPerRow * height;
 
       FileOutputStream fos;
 
       try {
           String path = PosConstants.SIGN_DIR;
           
           File pathFile = new File(path);            
           if(!pathFile.exists()){
               pathFile.mkdirs();
           }            
           path = PosConstants.SIGN_DIR + fileName;
           Logger.debug(BmpWriter.class, "saveBitmap >>>>>"+path);
           File iconFile = new File(path);
           if(!iconFile.exists()){
               iconFile.createNewFile();
           }
 
           // The header fields are written one at a time in file order. The extra 8 in the file
           // size and data offset is the two 4-byte palette entries written after the info header.
           fos = new FileOutputStream(PosConstants.SIGN_DIR + fileName);
           // 1.设置位图文件头
           // 2个字节'BM'(WORD)0x4D42设置位图标识
           writeWord(fos, 0x4D42);
           // 4个字节，位图文件的大小，以字节为单位 (DWORD) 设置位图大小           
           writeDword(fos, byteNum + 14 + 40 + 8);  
           writeWord(fos, 0);  //必须为0
           writeWord(fos, 0);
           // 4个字节、位图数据的起始位置(DWORD),即文件开始到图像像素数据的偏移量(14+40+8)
           writeDword(fos, 14 + 40 + 8); 
 
           // 2.设置位图信息头
           // 4字节、位图信息头结构大小,其值为40(DWORD) 设置位图信息头结构大小   
           writeDword(fos, 40);   
           // 4字节，位图的宽度(LONG)，单位是像素 设置位图宽度，单位是像素
           writeInt(fos, width);
           // 4字节，位图的高度(LONG) ，单位是像素  设置位图高度，单位是像素
           writeInt(fos, height);
           // 2字节，必须为1(WORD) 必须为1 
           writeWord(fos, 1); 
           //设置位图由多少种颜色组成,biBitCount 的值 1、4、8、16、24 或 32，
           //或者0(用JPEG或PNG格式存储)，
           //它们分别代表单色、16色、256色、16位图、24位图或32位图，
           //或者JPG、PNG格式存储的图片
           writeWord(fos, 1);
           // 4字节(DWORD),压缩说明，如果图像数据没有被压缩，则取值为0
           writeDword(fos, 0);
           // 4字节，图像数据大小(DWORD)，如果使用了原始位图则取值为0
           writeDword(fos, byteNum); 
           // 4字节，水平分辨率，单位是：像素/米(LONG)     
           writeInt(fos,0);
           // 4字节，水平分辨率，单位是：像素/米 (LONG)
           writeInt(fos,0);
           // 4字节、32位带符号整数，
           // 说明位图中的颜色索引数(DWORD),0表示为2的n次(n表示存储一个像素所占二进制位数) 
           writeDword(fos, 0);
           // 4字节、32位带符号整数 说明位图显示过程中重要的颜色数(DWORD),0表示全部重要
           writeDword(fos, 0);  
           
           // 调色板(蓝、绿、红、保留):0为白色,1为黑色
           writeDword(fos, 0x00FFFFFF);
           // The second palette entry is black, so a set bit draws black and a clear bit draws
           // white.
           writeDword(fos, 0);
 
           // Zero-filled, so padding bits and white pixels need no write; the loop only ORs in 1
           // bits.
           byte[] bitmapBytes = new byte[byteNum];
           int k = 0 ; //记录当前行在输出数据中的起始字节
           int index = 0;
           byte   color = 0;     
             
           numFullBytesPerRow = ((width % 32) == 0)?(width / 8):((width + 32 - (width % 32)) / 8);  // 计算每行补齐后的字节数
 
           //扫描位图数据,从最后一行开始
           //蓝色分量为0xFF的像素视为白色,其余视为黑色,
           //然后对相应的位(bit)置位。
           for(int i = height - 1; i >= 0; i--){
               //扫描一行中的每个象素
               for(int j = 0; j < width; j++){
                   // getPixel takes column j and then row i. Only the blue channel decides the
                   // colour, so any pixel with blue 255, including pure blue, becomes white.
                   byte blue = (byte)Color.blue(bitmap.getPixel(j, i));  
                   color = (byte) ((blue == (byte)0xFF) ? 0 : 1);    // 0表示白色,1表示黑色
                   //将颜色值(0或1)根据其最高有效性在字节中从左至右排列
                   bitmapBytes[index + j / 8] |= color << (7 - j % 8);
               }               
 
               // k marks where the current row starts in bitmapBytes. Advancing it by the padded
               // stride puts each higher image row after the one before, so the bottom image row
               // comes first, as a positive height requires.
               k+=numFullBytesPerRow;
               index = k;
           }
           // All pixel bits are written in one call after the headers and palette.
           fos.write(bitmapBytes);
           // 存储像素数据
           fos.flush();
           Logger.debug(BmpWriter.class, "saveBitmap >>>>>end");
           fos.close();
       }
       catch (FileNotFoundException e) {
           e.printStackTrace();
       }
       catch (IOException e) {
           e.printStackTrace();
       }
   }      
}
