#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform float u_radius;
uniform float u_softness;
void main() {
	vec4 color = texture2D(u_texture, v_texCoords) * v_color;
	float dist = length(v_texCoords - vec2(0.5)) * 1.4142;
	color.rgb *= smoothstep(u_radius, u_radius - u_softness, dist);
	gl_FragColor = color;
}
