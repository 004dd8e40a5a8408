#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform vec4 u_mixColor;
uniform float u_mixAmount;
void main() {
	vec4 color = texture2D(u_texture, v_texCoords) * v_color;
	gl_FragColor = vec4(mix(color.rgb, u_mixColor.rgb, u_mixAmount * u_mixColor.a), color.a);
}
