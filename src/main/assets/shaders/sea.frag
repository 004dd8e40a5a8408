#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform sampler2D u_texture2;
uniform float timedelta;
void main() {
	// The mask's red and green shift the water's texels, the shift swaying with the time.
	vec2 shift = (texture2D(u_texture2, v_texCoords).rg - 0.5) * 0.02 * sin(timedelta);
	gl_FragColor = texture2D(u_texture, v_texCoords + shift) * v_color;
}
