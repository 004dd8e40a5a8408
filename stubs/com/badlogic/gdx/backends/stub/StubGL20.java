/*
 * Stand-in for the graphics device: a GL20 that draws nothing and reports success, so that the
 * game's create() and render() run where no GL surface exists (the tests and the start command run
 * the activity under Robolectric, which gives none). Objects get increasing ids, shaders compile and
 * link, and every attribute or uniform name gets a location of its own.
 */
package com.badlogic.gdx.backends.stub;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.graphics.GL20;

public class StubGL20 implements GL20 {
	private int lastId;
	private final Map<String, Integer> locations = new HashMap<String, Integer>();

	/**
	 * Locations are keyed by name alone and numbered in first-seen order across all programs, so a
	 * name gets the same location in every program, where a device assigns them per linked
	 * program.
	 */
	private int location(String name) {
		Integer location = locations.get(name);
		if (location == null) {
			location = locations.size();
			locations.put(name, location);
		}
		return location;
	}

	public void glAttachShader(int a0, int a1) { }
	public void glBindAttribLocation(int a0, int a1, String a2) { }
	public void glBindBuffer(int a0, int a1) { }
	public void glBindFramebuffer(int a0, int a1) { }
	public void glBindRenderbuffer(int a0, int a1) { }
	public void glBlendColor(float a0, float a1, float a2, float a3) { }
	public void glBlendEquation(int a0) { }
	public void glBlendEquationSeparate(int a0, int a1) { }
	public void glBlendFuncSeparate(int a0, int a1, int a2, int a3) { }
	public void glBufferData(int a0, int a1, Buffer a2, int a3) { }
	public void glBufferSubData(int a0, int a1, int a2, Buffer a3) { }
	public int glCheckFramebufferStatus(int a0) { return GL_FRAMEBUFFER_COMPLETE; }
	public void glCompileShader(int a0) { }
	public int glCreateProgram() { return ++lastId; }
	public int glCreateShader(int a0) { return ++lastId; }
	public void glDeleteBuffers(int a0, IntBuffer a1) { }
	public void glDeleteFramebuffers(int a0, IntBuffer a1) { }
	public void glDeleteProgram(int a0) { }
	public void glDeleteRenderbuffers(int a0, IntBuffer a1) { }
	public void glDeleteShader(int a0) { }
	public void glDetachShader(int a0, int a1) { }
	public void glDisableVertexAttribArray(int a0) { }
	public void glDrawElements(int a0, int a1, int a2, int a3) { }
	public void glEnableVertexAttribArray(int a0) { }
	public void glFramebufferRenderbuffer(int a0, int a1, int a2, int a3) { }
	public void glFramebufferTexture2D(int a0, int a1, int a2, int a3, int a4) { }
	/**
	 * Every generated object and created shader or program draws from one counter that only rises,
	 * and deletes are ignored, whereas a device may hand a deleted name out again.
	 */
	public void glGenBuffers(int a0, IntBuffer a1) { for (int i = 0; i < a0; i++) a1.put(a1.position() + i, ++lastId); }
	public void glGenerateMipmap(int a0) { }
	public void glGenFramebuffers(int a0, IntBuffer a1) { for (int i = 0; i < a0; i++) a1.put(a1.position() + i, ++lastId); }
	public void glGenRenderbuffers(int a0, IntBuffer a1) { for (int i = 0; i < a0; i++) a1.put(a1.position() + i, ++lastId); }
	public String glGetActiveAttrib(int a0, int a1, IntBuffer a2, Buffer a3) { return ""; }
	public String glGetActiveUniform(int a0, int a1, IntBuffer a2, Buffer a3) { return ""; }
	public void glGetAttachedShaders(int a0, int a1, Buffer a2, IntBuffer a3) { }
	public int glGetAttribLocation(int a0, String a1) { return location(a1); }
	public void glGetBooleanv(int a0, Buffer a1) { }
	public void glGetBufferParameteriv(int a0, int a1, IntBuffer a2) { }
	public void glGetFloatv(int a0, FloatBuffer a1) { }
	public void glGetFramebufferAttachmentParameteriv(int a0, int a1, int a2, IntBuffer a3) { }
	/**
	 * Any other parameter, GL_ACTIVE_UNIFORMS and GL_ACTIVE_ATTRIBUTES included, reads 0 here,
	 * while a device reports the program's real counts, so gdx's ShaderProgram lists none.
	 */
	public void glGetProgramiv(int a0, int a1, IntBuffer a2) { a2.put(a2.position(), a1 == GL_COMPILE_STATUS || a1 == GL_LINK_STATUS || a1 == GL_VALIDATE_STATUS ? GL_TRUE : 0); }
	public String glGetProgramInfoLog(int a0) { return ""; }
	public void glGetRenderbufferParameteriv(int a0, int a1, IntBuffer a2) { }
	public void glGetShaderiv(int a0, int a1, IntBuffer a2) { a2.put(a2.position(), a1 == GL_COMPILE_STATUS || a1 == GL_LINK_STATUS || a1 == GL_VALIDATE_STATUS ? GL_TRUE : 0); }
	public String glGetShaderInfoLog(int a0) { return ""; }
	public void glGetShaderPrecisionFormat(int a0, int a1, IntBuffer a2, IntBuffer a3) { }
	public void glGetTexParameterfv(int a0, int a1, FloatBuffer a2) { }
	public void glGetTexParameteriv(int a0, int a1, IntBuffer a2) { }
	public void glGetUniformfv(int a0, int a1, FloatBuffer a2) { }
	public void glGetUniformiv(int a0, int a1, IntBuffer a2) { }
	public int glGetUniformLocation(int a0, String a1) { return location(a1); }
	public void glGetVertexAttribfv(int a0, int a1, FloatBuffer a2) { }
	public void glGetVertexAttribiv(int a0, int a1, IntBuffer a2) { }
	public void glGetVertexAttribPointerv(int a0, int a1, Buffer a2) { }
	/**
	 * Every handle counts as valid here, even one never generated or already deleted, where GL
	 * answers false for such names.
	 */
	public boolean glIsBuffer(int a0) { return true; }
	/**
	 * True for any capability here, since glEnable and glDisable keep no state; a device reports
	 * the capability's actual setting.
	 */
	public boolean glIsEnabled(int a0) { return true; }
	public boolean glIsFramebuffer(int a0) { return true; }
	public boolean glIsProgram(int a0) { return true; }
	public boolean glIsRenderbuffer(int a0) { return true; }
	public boolean glIsShader(int a0) { return true; }
	public boolean glIsTexture(int a0) { return true; }
	public void glLinkProgram(int a0) { }
	public void glReleaseShaderCompiler() { }
	public void glRenderbufferStorage(int a0, int a1, int a2, int a3) { }
	public void glSampleCoverage(float a0, boolean a1) { }
	public void glShaderBinary(int a0, IntBuffer a1, int a2, Buffer a3, int a4) { }
	public void glShaderSource(int a0, String a1) { }
	public void glStencilFuncSeparate(int a0, int a1, int a2, int a3) { }
	public void glStencilMaskSeparate(int a0, int a1) { }
	public void glStencilOpSeparate(int a0, int a1, int a2, int a3) { }
	public void glTexParameterfv(int a0, int a1, FloatBuffer a2) { }
	public void glTexParameteri(int a0, int a1, int a2) { }
	public void glTexParameteriv(int a0, int a1, IntBuffer a2) { }
	public void glUniform1f(int a0, float a1) { }
	public void glUniform1fv(int a0, int a1, FloatBuffer a2) { }
	public void glUniform1i(int a0, int a1) { }
	public void glUniform1iv(int a0, int a1, IntBuffer a2) { }
	public void glUniform2f(int a0, float a1, float a2) { }
	public void glUniform2fv(int a0, int a1, FloatBuffer a2) { }
	public void glUniform2i(int a0, int a1, int a2) { }
	public void glUniform2iv(int a0, int a1, IntBuffer a2) { }
	public void glUniform3f(int a0, float a1, float a2, float a3) { }
	public void glUniform3fv(int a0, int a1, FloatBuffer a2) { }
	public void glUniform3i(int a0, int a1, int a2, int a3) { }
	public void glUniform3iv(int a0, int a1, IntBuffer a2) { }
	public void glUniform4f(int a0, float a1, float a2, float a3, float a4) { }
	public void glUniform4fv(int a0, int a1, FloatBuffer a2) { }
	public void glUniform4i(int a0, int a1, int a2, int a3, int a4) { }
	public void glUniform4iv(int a0, int a1, IntBuffer a2) { }
	public void glUniformMatrix2fv(int a0, int a1, boolean a2, FloatBuffer a3) { }
	public void glUniformMatrix3fv(int a0, int a1, boolean a2, FloatBuffer a3) { }
	public void glUniformMatrix4fv(int a0, int a1, boolean a2, FloatBuffer a3) { }
	public void glUseProgram(int a0) { }
	public void glValidateProgram(int a0) { }
	public void glVertexAttrib1f(int a0, float a1) { }
	public void glVertexAttrib1fv(int a0, FloatBuffer a1) { }
	public void glVertexAttrib2f(int a0, float a1, float a2) { }
	public void glVertexAttrib2fv(int a0, FloatBuffer a1) { }
	public void glVertexAttrib3f(int a0, float a1, float a2, float a3) { }
	public void glVertexAttrib3fv(int a0, FloatBuffer a1) { }
	public void glVertexAttrib4f(int a0, float a1, float a2, float a3, float a4) { }
	public void glVertexAttrib4fv(int a0, FloatBuffer a1) { }
	public void glVertexAttribPointer(int a0, int a1, int a2, boolean a3, int a4, Buffer a5) { }
	public void glVertexAttribPointer(int a0, int a1, int a2, boolean a3, int a4, int a5) { }
	public void glActiveTexture(int a0) { }
	public void glBindTexture(int a0, int a1) { }
	public void glBlendFunc(int a0, int a1) { }
	public void glClear(int a0) { }
	public void glClearColor(float a0, float a1, float a2, float a3) { }
	public void glClearDepthf(float a0) { }
	public void glClearStencil(int a0) { }
	public void glColorMask(boolean a0, boolean a1, boolean a2, boolean a3) { }
	public void glCompressedTexImage2D(int a0, int a1, int a2, int a3, int a4, int a5, int a6, Buffer a7) { }
	public void glCompressedTexSubImage2D(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, Buffer a8) { }
	public void glCopyTexImage2D(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7) { }
	public void glCopyTexSubImage2D(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7) { }
	public void glCullFace(int a0) { }
	public void glDeleteTextures(int a0, IntBuffer a1) { }
	public void glDepthFunc(int a0) { }
	public void glDepthMask(boolean a0) { }
	public void glDepthRangef(float a0, float a1) { }
	public void glDisable(int a0) { }
	public void glDrawArrays(int a0, int a1, int a2) { }
	public void glDrawElements(int a0, int a1, int a2, Buffer a3) { }
	public void glEnable(int a0) { }
	public void glFinish() { }
	public void glFlush() { }
	public void glFrontFace(int a0) { }
	public void glGenTextures(int a0, IntBuffer a1) { for (int i = 0; i < a0; i++) a1.put(a1.position() + i, ++lastId); }
	public int glGetError() { return GL_NO_ERROR; }
	/**
	 * Only GL_MAX_TEXTURE_SIZE gets a value, 4096; every other query writes 0, where a device
	 * writes its own limits and state.
	 */
	public void glGetIntegerv(int a0, IntBuffer a1) { a1.put(a1.position(), a0 == GL_MAX_TEXTURE_SIZE ? 4096 : 0); }
	/**
	 * One fixed string for any name, version and extensions included, unlike a device, which
	 * reports its own.
	 */
	public String glGetString(int a0) { return "stand-in"; }
	public void glHint(int a0, int a1) { }
	public void glLineWidth(float a0) { }
	public void glPixelStorei(int a0, int a1) { }
	public void glPolygonOffset(float a0, float a1) { }
	public void glReadPixels(int a0, int a1, int a2, int a3, int a4, int a5, Buffer a6) { }
	public void glScissor(int a0, int a1, int a2, int a3) { }
	public void glStencilFunc(int a0, int a1, int a2) { }
	public void glStencilMask(int a0) { }
	public void glStencilOp(int a0, int a1, int a2) { }
	public void glTexImage2D(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, Buffer a8) { }
	public void glTexParameterf(int a0, int a1, float a2) { }
	public void glTexSubImage2D(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, Buffer a8) { }
	public void glViewport(int a0, int a1, int a2, int a3) { }
}
