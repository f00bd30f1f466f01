package com.selvorio.life.util;

import android.content.Context;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class XHXmlUtil {
	/**
	 * 解析xml内容，sax解析
	 * @param url
	 * @param handler
	 * @throws Exception
	 */
	public static void xmlParser(URL url , DefaultHandler handler)
			throws Exception {
		// 创建工厂
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		// 创建解析器
		SAXParser parser = spf.newSAXParser();
		// 创建Reader
		XMLReader xmlReader = parser.getXMLReader();
		// 不解析外部实体
		try {
			// Disables external entity resolution. A parser that does not support these features
			// throws, and the exception is ignored, so parsing continues with its defaults.
			xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException ignored) {
		}
		// 设置Handler获取事件
		xmlReader.setContentHandler(handler);

		// The URL stream is opened here and closed once parsing ends or fails.
		InputStream in = url.openStream();
		try {
			// 解析
			xmlReader.parse(new InputSource(in));
		} finally {
			in.close();
		}
	}
	public static void xmlParser(Context context, int resID , DefaultHandler handler)
			throws Exception {
		// 创建工厂
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		// 创建解析器
		SAXParser parser = spf.newSAXParser();
		// 解析
		parser.parse(context.getResources().openRawResource(resID), handler);
	}
}
