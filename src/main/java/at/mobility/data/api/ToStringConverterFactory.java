/*
 * Lets Retrofit send and receive raw strings. When a request body or response type is exactly
 * String, the body is written or read as plain text; for any other type both methods return null,
 * so Retrofit uses another registered converter factory.
 */
package at.mobility.data.api;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit.Converter;

public class ToStringConverterFactory extends Converter.Factory {

	/**
	 * Parsed once when the class loads and shared by every request converter this factory returns.
	 */
	static final MediaType plainTextType = MediaType.parse("text/plain");

	@Override
	public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
		if (String.class.equals(type)) {
			return new Converter<ResponseBody, String>() {
				@Override
				public String convert(ResponseBody value) throws IOException {
					// Reads the whole response body into memory as one string.
					return value.string();
				}
			};
		}
		// Null tells Retrofit this factory does not handle the type.
		return null;
	}

	@Override
	public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
		if (String.class.equals(type)) {
			return new Converter<String, RequestBody>() {
				@Override
				public RequestBody convert(String value) throws IOException {
					// Tags the body as text/plain, so the server receives the string as it is and
					// not as JSON.
					return RequestBody.create(plainTextType, value);
				}
			};
		}
		return null;
	}
}
