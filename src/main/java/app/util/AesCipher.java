/*
 * Encrypts and decrypts strings and byte arrays with AES/ECB/PKCS5Padding, using the bytes of a
 * key string as the AES key. It also converts between ciphertext bytes and hex text. Each cipher
 * method builds its own key spec and Cipher, so no state is shared and calls can come in any
 * order. Text output passes through bytesToHex and text input through hexToBytes, so
 * encryptToLowerHex output can be read back by decryptHexToString with the same key. Some methods
 * throw on failure, while others return null.
 */
package app.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
	/**
	 * 密钥-解码
	 * @param bytes
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public static String decryptToString(byte[] bytes , String key) throws Exception {   
		String deS = "";
		try {
			
			 // The GBK bytes of the key are the AES key, so they must total 16, 24 or 32 bytes, or
			 // init throws; here that ends in a null return.
			 byte[] enCodeFormat = key.getBytes("GBK");
			 SecretKeySpec secretKeySpec = new SecretKeySpec(enCodeFormat, "AES");
			 
			 Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// 创建密码器
			 
			 cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);// 初始化
			  
			 byte[] result = cipher.doFinal(bytes);
			 // The plaintext is decoded with the platform default charset, the same one
			 // encryptToBytes uses to encode content.
			 deS = new String(result);
			 
		} catch (Exception e) {
			// Any failure, such as a wrong key or ciphertext that is not a multiple of 16 bytes,
			// is printed and yields null instead of being thrown.
			deS = null;
			e.printStackTrace();
		}
		return deS;              
    }
	
	/**
	 * 16进制字符串密文-解码
	 * 
	 * @param bytes
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public static String decryptHexToString(String bytes , String key) throws Exception {      
		String deS = null;
		try {
			byte[] enCodeFormat = key.getBytes("GBK");
			 SecretKeySpec secretKeySpec = new SecretKeySpec(enCodeFormat, "AES");
			 Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// 创建密码器
			
			 cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);// 初始化
			 // Odd-length or non-hex text makes hexToBytes throw, and the empty catch below turns
			 // that into a silent null return.
			 byte[] deTmp = hexToBytes(bytes.getBytes());
			 byte[] result = cipher.doFinal(deTmp);
			 
			 deS = new String(result);
		} catch (Exception e) {
		}
		return deS;              
    }
	
	/**
	 * 密钥-编码
	 * @param content
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public static byte[] encryptToBytes(String content,String key) throws Exception{  
		 byte[] enCodeFormat = key.getBytes("GBK");
		 SecretKeySpec secretKeySpec = new SecretKeySpec(enCodeFormat, "AES");
		 Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// 创建密码器		
		 cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);// 初始化		
		 // Failures propagate to the caller here. With PKCS5 padding the result is a whole number
		 // of 16-byte blocks, so 5 content bytes give 16 and 16 give 32.
		 byte[] result = cipher.doFinal(content.getBytes());		
		 return result;  
    }  
	
	/**
	 * 密钥-编码为String
	 * @param content
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public static String encryptToLowerHex(String content,String key) throws Exception{
		 byte[] get = encryptToBytes(content,key);
		// bytesToHex yields uppercase, so the result is lowercased here. Each byte becomes two
		// characters, so a 16-byte ciphertext gives 32 characters.
		return bytesToHex(get).toLowerCase();
	}
	
	/**  
	 * 16进制表示的字符串转换为字节数组  
	 * 
	 * @param array
	 * @return byte[] 字节数组  
	 */
	public static byte[] hexToBytes(byte[] array) {
		// Two hex characters make one byte, so an odd count cannot be decoded.
		if (array.length % 2 != 0) {
			throw new IllegalArgumentException("不规范字节"); // 如果不是偶数  
		}
		byte[] e = new byte[array.length/2];
        for (int i = 0; i < array.length; i += 2) {
            String swap = new String(array, i, 2);
            // parseInt accepts either case, and values above 127 wrap on the cast: the pair "ff"
            // gives 255, then byte -1. A non-hex pair throws NumberFormatException.
            e[i/2] = (byte) Integer.parseInt(swap, 16);
        }
        return e;
	}
	  
	/**  
	 * 当前字节数组转换为16进制字符串  
	 */
	public static String bytesToHex(byte[] e) {
		String swap = "";
		for(int i=0;i<e.length;i++){
			// Masking with 0xFF reads the byte as unsigned, so byte -1 becomes "ff". A one-digit
			// result such as "a" for 10 is padded to "0a", so every byte takes exactly two
			// characters.
			String bt = Integer.toHexString(0xFF & (e[i]));
			if(bt.length() == 1){
				swap += "0"+bt;
			}else{
				swap += bt;
			}
		}
		return swap.toUpperCase();  
	}

	/**
	 * 密钥-编码为bytes
	 * @param content
	 * @param key
	 * @return
	 */
	public static byte[]  encryptBytes(byte[] content,String key) {
		 byte[] result = null;
		 try {
			byte[] enCodeFormat = key.getBytes("GBK");
			 SecretKeySpec secretKeySpec = new SecretKeySpec(enCodeFormat, "AES");
			 Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// 创建密码器
			 cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);// 初始化
			 // Any failure is printed, and null is returned instead of being thrown.
			 result  = cipher.doFinal(content);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		 return result;
	}
	
	/**
	 * 密钥-解码
	 * @param content
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public static byte[]  decryptBytes(byte[] content,String key) throws Exception {   
		byte[]  deS = null;
		try {
			 // This key is read as UTF-8, while the other methods use GBK; both give the same
			 // bytes for ASCII keys.
			 byte[] enCodeFormat = key.getBytes("UTF-8");
			 SecretKeySpec secretKeySpec = new SecretKeySpec(enCodeFormat, "AES");
				
			 Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// 创建密码器
			 
			 cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);// 初始化
			  
			 deS = cipher.doFinal(content);
			
		} catch (Exception e) {
		}
		return deS;              
    }	
    
    /**
     * 打印"你好"按默认编码得到的字节
     * @param str
     */
	 public static void  printUtf8Bytes(String[] str) {
		 // The str argument is not used, and the printed bytes depend on the platform default
		 // charset.
		 byte[] bs = "你好".getBytes();
		 for(int i = 0; i < bs.length ; i++) {
			 System.out.println(bs[i]);
		 }
	 }
	 
	 public static String encryptToLowerHexGbk(String content, String key) throws Exception{  
		 byte[] enCodeFormat = key.getBytes("GBK");
		 SecretKeySpec secretKeySpec = new SecretKeySpec(enCodeFormat, "AES");
		 Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// 创建密码器
		 cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);// 初始化
		 // These are the same steps as encryptToBytes followed by lowercase hex, so the output
		 // equals encryptToLowerHex for the same input.
		 byte[] result = cipher.doFinal(content.getBytes()); 
		 return bytesToHex(result).toLowerCase();  
     } 
	 
	 /**
		 * 
		 * 16进制字符串密文-解码
		 * @param bytes
		 * @param key
		 * @return
		 * @throws Exception
		 */
		public static String decryptHexStringLegacy(String bytes , String key) throws Exception {      
			String deS = null;
			try {
				byte[] enCodeFormat = key.getBytes("GBK");
				 SecretKeySpec secretKeySpec = new SecretKeySpec(enCodeFormat, "AES");
				 Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// 创建密码器
				
				 cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);// 初始化
				 // The steps match decryptHexToString, including the silent null return on any
				 // failure.
				 byte[] deTmp = hexToBytes(bytes.getBytes());
				 byte[] result = cipher.doFinal(deTmp);
				 
				 deS = new String(result);
			} catch (Exception e) {
			}
			return deS;              
	    }


	/**
	 * Text form of the version check body: AES as lowercase hex.
	 */
	public static String encryptText(String content, String key) throws Exception {
		// Delegates to encryptToLowerHex, so failures reach the caller.
		return encryptToLowerHex(content, key);
	}

	/**
	 * Reads the hex AES text of the version check reply.
	 */
	public static String decryptText(String hex, String key) throws Exception {
		// Returns null rather than throwing when decryption fails, because decryptHexToString
		// swallows errors.
		return decryptHexToString(hex, key);
	}

	/**
	 * Reads the hex AES text of an upload reply.
	 */
	public static String decryptRaw(String hex, String key) throws Exception {
		return decryptHexToString(hex, key);
	}
}
