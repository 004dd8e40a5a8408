#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform float u_threshold;
uniform float u_intensity;
void main() {
	vec4 color = texture2D(u_texture, v_texCoords) * v_color;
	vec3 bright = max(color.rgb - vec3(u_threshold), vec3(0.0));
	gl_FragColor = vec4(color.rgb + bright * u_intensity, color.a);
}
